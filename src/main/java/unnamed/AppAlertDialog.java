/*
 * Dialog that hands view setup, title and key handling to an AppCompat AlertController, with a
 * nested Builder that collects settings in the controller's parameter holder. resolveThemeId is
 * used by both the dialog and the Builder, so a theme id of zero falls back to the current theme's
 * alertDialogTheme attribute. Builder.create constructs the dialog first, applies the collected
 * parameters to that dialog's controller, and only then sets the cancel, dismiss and key listeners
 * on the dialog itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class AppAlertDialog extends AlertDialogBase implements DialogInterface {

    /**
     * Created in the constructor against this dialog's window; every method below that takes part
     * in dialog behaviour forwards to it.
     */
    public final AlertController alertController;

    public AppAlertDialog(Context context, int themeResId) {
        super(context, resolveThemeId(context, themeResId));
        this.alertController = new AlertController(getContext(), this, getWindow());
    }

    public static int resolveThemeId(Context context, int themeId) {
        // an id with a package byte is already a theme resource; otherwise take the theme's dialog attribute
        if (((themeId >>> 24) & 255) >= 1) {
            return themeId;
        }
        TypedValue mTpValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.alertDialogTheme, mTpValue, true);
        return mTpValue.resourceId;
    }

    public ListView getListView() {
        return this.alertController.d();
    }

    public void setView(View view) {
        this.alertController.s(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.alertController.e();
    }

    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The controller sees the key first, and the base dialog handles it only when the
        // controller returns false.
        if (this.alertController.g(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (this.alertController.h(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence title) {
        // Updates the base dialog's title and passes the same text to the controller.
        super.setTitle(title);
        this.alertController.q(title);
    }

    public static class Builder {

        public final AlertController.f mParams;
        /**
         * Kept as passed, possibly zero; create hands it to the dialog constructor, which resolves
         * it again, while mParams already holds a context wrapped in the resolved theme.
         */
        public final int mTheme;

        public Builder(Context context) {
            // Resolves the default theme here, and the two-argument constructor resolves it again;
            // the resolved id passes through unchanged.
            this(context, AppAlertDialog.resolveThemeId(context, 0));
        }

        public Builder(Context context, int themeResId) {
            this.mParams = new AlertController.f(new ContextThemeWrapper(context, AppAlertDialog.resolveThemeId(context, themeResId)));
            this.mTheme = themeResId;
        }

        public Context getContext() {
            return this.mParams.a;
        }

        /**
         * The controller is applied before any listener is set, and setCanceledOnTouchOutside is
         * called only when the dialog is cancelable.
         */
        public AppAlertDialog create() {
            AppAlertDialog dialog = new AppAlertDialog(this.mParams.a, this.mTheme);
            this.mParams.a(dialog.alertController);
            dialog.setCancelable(this.mParams.r);
            if (this.mParams.r) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.mParams.s);
            dialog.setOnDismissListener(this.mParams.t);
            DialogInterface.OnKeyListener onKeyListener = this.mParams.u;
            // Only a non-null key listener is installed on the dialog.
            if (onKeyListener != null) {
                dialog.setOnKeyListener(onKeyListener);
            }
            return dialog;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            AlertController.f params = this.mParams;
            params.w = adapter;
            params.x = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            this.mParams.g = view;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.mParams.d = icon;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.mParams.u = onKeyListener;
            return this;
        }

        /**
         * Stores the adapter, listener and checked position and also sets a flag, whereas
         * setAdapter stores only the first two.
         */
        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
            AlertController.f params = this.mParams;
            params.w = adapter;
            params.x = listener;
            params.I = checkedItem;
            params.H = true;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mParams.f = message;
            return this;
        }
    }
}
