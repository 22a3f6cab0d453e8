/*
 * Shows and hides one loading dialog at a time, tracked in static fields shared by every caller.
 * showLoadingWithMessage builds the dialog on the activity's UI thread, stores it with its
 * progress bar and message view, and its dismiss listener clears those fields. hideProgress stops
 * and hides the spinner, then dismisses the dialog 200 ms later from a Timer, while dismissDialog
 * dismisses it immediately. As a DialogFragment it can also build its own instance of the same
 * dialog, which the static fields never reference. Exceptions in these paths are swallowed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog extends DialogFragment {

    /**
     * The companion holds no state and only builds new instances.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public LoadingDialog newInstance() {
            return new LoadingDialog();
        }
    }

    /**
     * Shown as a fragment, it is the same dialog as showLoadingWithMessage's, without a message.
     */
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Never assigns the static dialog, progressBar or messageView, so hideProgress and
        // dismissDialog cannot reach this instance.
        Dialog fragmentDialog = new Dialog(requireActivity(), ThemeRes.themeStyle);
        fragmentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragmentDialog.setContentView(LoadingLayouts.dialog);
        fragmentDialog.findViewById(LoadingIds.message).setVisibility(View.INVISIBLE);
        return fragmentDialog;
    }

    public static TextView getMessageView() {
        return messageView;
    }

    public static TextView setMessageView(TextView messageView) {
        LoadingDialog.messageView = messageView;
        return messageView;
    }

    /**
     * At most one dialog is tracked: each showLoadingWithMessage replaces it, and only that
     * dialog's own dismiss listener resets it to null.
     */
    public static Dialog dialog;
    public static ProgressBar progressBar;
    public static TextView messageView;

    public static ProgressBar getProgressBar() {
        return progressBar;
    }

    public static ProgressBar setProgressBar(ProgressBar progressBar) {
        LoadingDialog.progressBar = progressBar;
        return progressBar;
    }

    /**
     * Alias of hideProgress, so it has the same 200 ms delayed dismissal.
     */
    public static void hideLoading() {
        hideProgress();
    }

    /**
     * Dismisses at once, without the spinner hiding and delay of hideProgress.
     */
    public static void dismissDialog(Activity activity) {

        // Any exception is swallowed, so callers get no signal that the dismissal failed.
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }
                });

            } else {
                // Without an activity this runs on the calling thread.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public static void scheduleDismiss(long time) {
        try {
            // The dialog is captured now, so a newer dialog shown during the delay is left alone:
            // e.g. hideProgress at t=0 and a new showLoading at t=100 ms, which already dismissed
            // the old one, leave the timer at t=200 ms finding it not showing.
            final Dialog target = dialog;
            // Each call starts a new Timer with its own thread; cancelling it after the single run
            // ends that thread.
            final Timer timer = new Timer("Timer");
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (target != null && target.isShowing())
                            target.dismiss();
                    } catch (Exception e) {
                        // do nothing
                    } finally {
                        timer.cancel();
                    }
                }
            };

            // dismiss loading after the given delay in milliseconds
            timer.schedule(task, time);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Either path ends in hideProgress: posted to the UI thread when an activity is given,
     * otherwise on the caller's thread.
     */
    public static void hideOnUiThread(final Activity activity) {
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });

            } else {
                hideProgress();
            }
        }
        catch (Exception e) {
            // do nothing
        }
    }

    public static void hideProgress() {
        // Does nothing once the dismiss listener has cleared the fields, or before any dialog was
        // shown.
        if (dialog != null) {
            progressBar.clearAnimation();
            progressBar.setVisibility(View.INVISIBLE);
            // The spinner disappears at once and the dialog itself closes 200 ms later.
            scheduleDismiss(200);
        }
    }

    public static void showLoading(Activity activity) {
        // A null message hides the text view, and the dialog can be cancelled.
        showLoadingWithMessage(activity, null, true);
    }

    /**
     * Hiển thị dialog loading cho actiiviy
     */
    public static void showLoadingWithMessage(final Activity activity, final String message, final boolean canCancel) {
        // Nothing is shown without an activity, because both the dialog and the UI-thread post
        // need it.
        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An older dialog still showing is dismissed first, so only the newest one
                    // stays on screen and tracked.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    dialog = new Dialog(activity, ThemeRes.themeStyle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(canCancel);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            // The identity check keeps a replaced dialog's dismissal, which can
                            // arrive after the field already points to the newer dialog, from
                            // clearing the newer dialog's references.
                            if (dialog == d) {
                                dialog = null;
                                progressBar = null;
                                messageView = null;
                            }
                        }
                    });
                    dialog.setContentView(LoadingLayouts.dialog);

                    // The views can only be looked up after setContentView has installed the
                    // layout.
                    setMessageView((TextView) dialog.findViewById(LoadingIds.message));
                    // TextUtils.isEmpty treats null and "" alike; INVISIBLE hides the text but
                    // keeps its space in the layout.
                    if (TextUtils.isEmpty(message)) {
                        getMessageView().setVisibility(View.INVISIBLE);
                    }
                    else {
                        getMessageView().setVisibility(View.VISIBLE);
                        getMessageView().setText(message);
                    }

                    setProgressBar((ProgressBar) dialog.findViewById(LoadingIds.progressBar));
                    // The rotation started here is cleared again by hideProgress.
                    Animation rotateAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), LoadingAnims.rotate);
                    getProgressBar().startAnimation(rotateAnim);

                    if (dialog != null && !dialog.isShowing())
                        dialog.show();
                }
                catch (Exception e) {
                    // do nothing
                }
            }
        });
    }
}
