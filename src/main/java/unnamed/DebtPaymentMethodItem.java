/*
 * Renders one debt payment method as a list row and sends taps on it to a DebtPaymentListener.
 * createViewHolder inflates the row layout into a DebtPaymentViewHolder. bindViewHolder then fills
 * that holder from the PaymentFeeMethod: label text, a fee marker, text colour, the check icon and
 * the click action. Whether the method is unavailable decides the label, whether the note shows,
 * the colour and what a tap does. A tap on an unavailable row opens the debt dialog, and a tap on
 * any other row reports it as selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DebtPaymentMethodItem extends AdapterItem<DebtPaymentViewHolder>  {

    public final PaymentFeeMethod paymentMethod;

    public final DebtPaymentListener listener;

    public DebtPaymentMethodItem(PaymentFeeMethod mPaymentMethod, DebtPaymentListener mListener) {
        Intrinsics.checkNotNullParameter(mPaymentMethod, "mPaymentMethod");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.paymentMethod = mPaymentMethod;
        this.listener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With no parent given, the layout parameters declared on the layout's root are not
        // applied at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_payment_method_debt_layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_new_payment_method_debt_layout, null)");
        return new DebtPaymentViewHolder(view);
    }


    @Override
    public void bindViewHolder(DebtPaymentViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        String string = this.paymentMethod.isNonAvailable() ?
                ResourceUtils2.getString(R.string.item_payment_method_merchant_debt_nonavailable) :
                ResourceUtils2.getString(R.string.item_payment_method_merchant_debt);
        ViewUtils.setVisible(viewHolder.getNoteView(), this.paymentMethod.isNonAvailable(), false);

        // Any nonzero fee, positive or negative, appends the "(*)" marker to the label. For
        // example, a fee of 1.5 shows the label followed by "(*)", while exactly 0.0 leaves the
        // label plain.
        if (this.paymentMethod.getFee() != 0.0) {
            string = Intrinsics.stringPlus(string, "(*)");
        }
        viewHolder.getLabelView().setText(string);
        if (this.paymentMethod.isNonAvailable()) {
            viewHolder.getLabelView().setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
        } else {
            viewHolder.getLabelView().setTextColor(ResourceUtils2.getColor(R.color.text_default));
        }
        if (this.paymentMethod.isSelected()) {
            viewHolder.getCheckView().setImageResource(R.drawable.ic_check_circle);
        } else {
            viewHolder.getCheckView().setImageResource(R.drawable.ic_check_circle_white);
        }
        // A new click action is built on every bind and captures this item's listener and payment
        // method.
        if (this.paymentMethod.isNonAvailable()) {
            final class UnavailableClickAction implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    listener.showDebtDialog();
                    return Unit.INSTANCE;
                }
            }
            ViewUtils.setOnClickAction(viewHolder.getContainerView(), new UnavailableClickAction());
        } else {
            final class SelectClickAction implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    listener.onPaymentMethodSelected(paymentMethod);
                    return Unit.INSTANCE;
                }
            }
            ViewUtils.setOnClickAction(viewHolder.getContainerView(), new SelectClickAction());
        }
    }
}
