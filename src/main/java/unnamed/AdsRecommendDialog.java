/*
 * Shows a two-button dialog whose title text and confirm and cancel actions are set through
 * chained setters before it is shown. Both listeners start as shared no-op actions, so a button
 * press never needs a null listener. When the view is created, the title is written only if one
 * was set, and each button is wired to run its listener and then dismiss the dialog. The listeners
 * are read at click time, but the title is read once in onViewCreated, so calling setTitle after
 * the view exists has no visible effect.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsRecommendDialog extends BaseBindingDialog implements DialogInterface.OnDismissListener {
    public static final Companion Companion;
    public Function0<Unit> cancelListener;
    public Function0<Unit> confirmListener;
    /**
     * Empty means keep whatever title the layout itself shows; see the length check in
     * onViewCreated.
     */
    public String title;

    static {
        Companion = new Companion(null);
    }

    public AdsRecommendDialog() {
        this.title = "";
        this.cancelListener = DefaultCancelAction.INSTANCE;
        this.confirmListener = DefaultConfirmAction.INSTANCE;
    }

    /**
     * The confirm click handler uses this accessor. It returns the field as it stands at click
     * time, so a listener swapped after the view is created is still the one that runs.
     */
    public static final Function0 confirmListenerOf(AdsRecommendDialog adsRecommendDialog) {
        return adsRecommendDialog.confirmListener;
    }

    public static final Function0 cancelListenerOf(AdsRecommendDialog adsRecommendDialog) {
        return adsRecommendDialog.cancelListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.title.length() > 0) {
            View rootView = getView();
            ((TextViewEx) (rootView == null ? null : rootView.findViewById(R.id.title))).setText(this.title);
        }
        View rootView2 = getView();
        ViewUtils.setOnClick(rootView2 == null ? null : rootView2.findViewById(R.id.cancel), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Function0 cancelAction = AdsRecommendDialog.cancelListenerOf(AdsRecommendDialog.this);
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
                // The listener runs first, and the dialog is dismissed afterwards whether or not a
                // listener is set.
                AdsRecommendDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        View rootView3 = getView();
        ViewUtils.setOnClick(rootView3 == null ? null : rootView3.findViewById(R.id.confirm), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Function0 confirmAction = AdsRecommendDialog.confirmListenerOf(AdsRecommendDialog.this);
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                AdsRecommendDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public View createFallbackView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so layout parameters on the root of the XML are not applied.
        return inflater.inflate(R.layout.dialog_ads_recommend, null);
    }

    /**
     * Rejects null through the Kotlin null check, which throws. Returns this so calls chain, e.g.
     * newInstance().setTitle(t).setConfirmListener(a).
     */
    public final AdsRecommendDialog setConfirmListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.confirmListener = listener;
        return this;
    }

    public final AdsRecommendDialog setCancelListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cancelListener = listener;
        return this;
    }

    public final AdsRecommendDialog setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Only the buttons run a listener: a dismissal by back or an outside tap runs none.
        super.onDismiss(dialog);
    }

    public static final class Companion {
        public Companion() {
        }

        public final AdsRecommendDialog newInstance() {
            return new AdsRecommendDialog();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
