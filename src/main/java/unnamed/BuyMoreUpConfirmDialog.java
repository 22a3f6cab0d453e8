/*
 * Shows a confirmation dialog in one of two modes, chosen by isBuyMore. show stores the title,
 * description and mode in fields, then displays the dialog. createFallbackView inflates the
 * layout, and bindViews reads those fields to set the HTML texts, the confirm label and whether
 * the back button is visible. onViewCreated wires the buttons: confirm runs the injected callback
 * only in buy-more mode and always dismisses, while back only dismisses. The views read the fields
 * at the moment they are built, so they show whatever show stored before then.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BuyMoreUpConfirmDialog extends BaseBindingDialog {

    public View rootView;
    public Button confirmButton;
    public Button backButton;
    public TextView titleView;
    public TextView descriptionView;
    /**
     * Run by the confirm button, and only when isBuyMore is true at click time; the constructor
     * rejects null.
     */
    public final Function0<Unit> onBuyMoreUpListener;
    /**
     * True gives the buy-more confirm label plus a visible back button; false gives the
     * acknowledgement label and hides back. Assigned by show.
     */
    public boolean isBuyMore = false;

    /**
     * Both texts go through HtmlUtils, and both stay empty until show supplies them.
     */
    public String title = "";
    public String description = "";

    public BuyMoreUpConfirmDialog(Function0<Unit> onBuyMoreUpListener) {
        Intrinsics.checkNotNullParameter(onBuyMoreUpListener, "onBuyMoreUpListener");
        this.onBuyMoreUpListener = onBuyMoreUpListener;
    }

    /**
     * Default-argument helper: when bit value 8 is set in mask, isBuyMore is forced to false; other
     * bits and marker are never read.
     */
    public static void showDefault(BuyMoreUpConfirmDialog buyMoreUpConfirmDialog,
            FragmentManager fragmentManager, String title, String description, boolean isBuyMore, int mask,
            Object marker) {
        // Example: a caller passing mask 8 with isBuyMore true still opens the single-button
        // variant, because the flag is overwritten before show.
        if ((mask & 8) != 0) {
            isBuyMore = false;
        }
        buyMoreUpConfirmDialog.show(fragmentManager, title, description, isBuyMore);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
    }

    @Override
    public View createFallbackView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The container only supplies layout parameters; the view is not attached to it here.
        View inflate = layoutInflater.inflate(R.layout.dialog_ads_up_confirm, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.dialog_ads_up_confirm, container, false)");
        this.rootView = inflate;
        // rootView must be assigned first, because bindViews finds every child through it and
        // throws when it is null.
        bindViews();
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    public final void setupClickListeners() {
        // ViewUtils.setOnClick takes a Kotlin Function0, so each handler returns Unit.INSTANCE.
        // The buttons are read from fields, so bindViews has to have run before this.
        ViewUtils.setOnClick(confirmButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onConfirmClicked();
                return Unit.INSTANCE;
            }

            private final void onConfirmClicked() {
                // isBuyMore is read when the click happens, not when the handler was registered.
                if (BuyMoreUpConfirmDialog.this.isBuyMore) {
                    BuyMoreUpConfirmDialog.this.onBuyMoreUpListener.invoke();
                }
                BuyMoreUpConfirmDialog.this.dismiss();
            }
        });
        ViewUtils.setOnClick(backButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dismiss();
                return Unit.INSTANCE;
            }

        });
    }

    /**
     * Each nested check re-reads rootView and throws UninitializedPropertyAccessException if it is
     * null. The four lookups and the text updates run only when every check passes.
     */
    public final void bindViews() {
        View view = this.rootView;
        if (view != null) {
            this.confirmButton = view.findViewById(R.id.bt_confirm);
            View backRoot = this.rootView;
            if (backRoot != null) {
                this.backButton = backRoot.findViewById(R.id.bt_back);
                View titleRoot = this.rootView;
                if (titleRoot != null) {
                    this.titleView = titleRoot.findViewById(R.id.tv_title);
                    View descriptionRoot = this.rootView;
                    if (descriptionRoot != null) {
                        this.descriptionView = descriptionRoot.findViewById(R.id.tv_description);
                        // The two mode branches are complementary, so exactly one sets the confirm
                        // label and the back visibility. A missing button is skipped without
                        // error.
                        boolean buyMore = this.isBuyMore;
                        if (buyMore) {
                            Button button = this.confirmButton;
                            if (button != null) {
                                button.setText(getString(R.string.buy_more_new_up));
                            }
                            Button button2 = this.backButton;
                            if (button2 != null) {
                                button2.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!buyMore) {
                            Button button3 = this.confirmButton;
                            if (button3 != null) {
                                button3.setText(getString(R.string.general_action_understand_1));
                            }
                            Button button4 = this.backButton;
                            if (button4 != null) {
                                button4.setVisibility(View.GONE);
                            }
                        }
                        TextView textView = this.titleView;
                        if (textView != null) {
                            // The texts are rendered as HTML, so markup in title or description is
                            // interpreted rather than shown literally.
                            HtmlUtils.setHtmlText(textView, this.title);
                        }
                        TextView textView2 = this.descriptionView;
                        if (textView2 != null) {
                            HtmlUtils.setHtmlText(textView2, this.description);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    /**
     * title and description must be non-null. fragmentManager may be null; in that case the fields
     * are updated but no dialog is shown.
     */
    public final void show(FragmentManager fragmentManager, String title, String description, boolean isBuyMore) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.isBuyMore = isBuyMore;
        if (fragmentManager != null) {
            // The simple class name is the fragment tag, so every instance uses the same tag.
            super.show(fragmentManager, BuyMoreUpConfirmDialog.class.getSimpleName());
        }
    }
}
