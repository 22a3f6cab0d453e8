/*
 * Shows a bottom sheet with edit, delete and cancel buttons for one order. Factory.newInstance
 * stores the order in the arguments, and onCreate reads it back. onCreateView then inflates the
 * binding and calls setupViews, which makes the dialog window transparent and attaches click
 * handlers. Edit reports onOrderConfirm and delete reports onOrderCancel to the listener set
 * through setCallback, and each then dismisses the sheet. The fragment lifecycle runs onCreate
 * before onCreateView, so the order is already loaded when the buttons are wired.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RatingDialogFragment extends BottomSheetDialogFragment {

    /**
     * Reached through the static Companion field; newInstance attaches no listener, so callers
     * chain setCallback on the result.
     */
    public static final class Factory {
        /**
         * Creates a new instance of {@link RatingDialogFragment} with the supplied arguments.
         */
        public final RatingDialogFragment newInstance(OrderModel order) {
            final RatingDialogFragment fragment = new RatingDialogFragment();
            final Bundle args = new Bundle();
            // The key must match the one read in onCreate; a mismatch leaves order null and no buttons
            // get click handlers.
            args.putSerializable("RATING_MODEL", order);
            Unit unit = Unit.INSTANCE;

            fragment.setArguments(args);
            return fragment;
        }
    }
    public static final Factory Companion = new Factory();
    /**
     * Null when arguments are absent or hold something other than an OrderModel.
     */
    public OrderModel order;
    public OrderActionListener callback;
    /**
     * Assigned in onCreateView; before that, getBinding throws.
     */
    public RatingOptionsBinding binding;

    public RatingDialogFragment() {
    }

    /**
     * Static accessor the anonymous click handlers use to read the callback field.
     */
    public static final OrderActionListener access$getCallback$p(RatingDialogFragment  $receiver) {
        return $receiver.callback;
    }

    /**
     * Called from the show listener because the sheet container exists only once the dialog is
     * shown; if no view has that id, the call on bottomSheet throws NullPointerException.
     */
    public static void onDialogShown(Dialog dialog, DialogInterface dialogInterface) {
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be assigned before setupViews, which reads it through getBinding.
        binding =    RatingOptionsBinding.inflate(inflater, container, false);

        setupViews();

        CardView cardView = getBinding().getRoot();
        return cardView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            Serializable serial = data.getSerializable("RATING_MODEL");
            // An absent key yields null as well, so both cases leave order null.
            if (!(serial instanceof OrderModel)) {
                serial = null;
            }
            order = (OrderModel) serial;
        }
    }

    /**
     * Throws instead of returning null when called before onCreateView has inflated the binding.
     */
    public final RatingOptionsBinding getBinding() {
        RatingOptionsBinding currentBinding = binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        throw new NullPointerException();
    }

    public final void setupViews() {
        // With no dialog, the window styling is skipped but the buttons are still wired below.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(dialogInterface -> onDialogShown(dialog, dialogInterface));
            final Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature must run before the window's
                // content is set, or Android throws.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // The window adds no backdrop behind the sheet.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        RatingOptionsBinding viewBinding = getBinding();
        final OrderModel order = this.order;
        if (order != null) {
            // The button is greyed and disabled; it still gets a handler below, but a disabled
            // view does not respond to taps.
            if (!order.isCanEditMerchantRating()) {
                viewBinding.editRating.setEnabled(false);
                viewBinding.editRating.setTextColor(ResourceUtils2.getColor(R.color.gray_af));
            }
            final Function0<Unit> action =new  Function0() {
                public final void perform() {
                    // The callback is read at click time, so one set after showing still applies;
                    // when it is null, only dismiss runs.
                    OrderActionListener orderActionListener = access$getCallback$p(RatingDialogFragment.this);
                    if (orderActionListener != null) {
                        orderActionListener.onOrderConfirm(order);
                    }
                    RatingDialogFragment.this.dismiss();
                }

                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            };
            ViewUtils.setOnClick(viewBinding.editRating,action);
            // Same treatment as edit, driven by the delete permission flag.
            if (!order.isCanDeleteMerchantRating()) {
                viewBinding.deleteRating.setEnabled(false);
                viewBinding.deleteRating.setTextColor(ResourceUtils2.getColor(R.color.gray_af));
            }
            // Delete reports onOrderCancel with the same order, then dismisses.
            Function0<Unit> perform=new  Function0<Unit> () {

                public final void perform() {
                    OrderActionListener orderActionListener = access$getCallback$p(RatingDialogFragment.this);
                    if (orderActionListener != null) {
                        orderActionListener.onOrderCancel(order);
                    }
                    RatingDialogFragment.this.dismiss();
                }

                public Unit invoke() {
                   perform ();
                    return Unit.INSTANCE;
                }
            };
            ViewUtils.setOnClick(viewBinding.deleteRating,perform);
            // The cancel button only closes the sheet
            Function0<Unit> perform2=new  Function0() {
                public final void perform() {
                    RatingDialogFragment.this.dismiss();
                }

                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            };
            ViewUtils.setOnClick(viewBinding.cancel,perform2);

        }
    }

    /**
     * Returns this so it chains after creation, e.g.
     * Companion.newInstance(order).setCallback(listener).
     */
    public final RatingDialogFragment setCallback(OrderActionListener orderActionListener) {
        RatingDialogFragment  $receiver = this;
        $receiver.callback = orderActionListener;
        return $receiver;
    }
}
