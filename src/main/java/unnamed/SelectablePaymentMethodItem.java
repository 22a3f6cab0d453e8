/*
 * A list row for a merchant-wallet fee method. Binding writes the fixed wallet label, the balance
 * followed by the currency word, and a filled or empty check from the method's selected flag. A
 * tap calls the listener, then onSelected. The item never changes the flag itself, so the check
 * only changes when the row is bound again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

/**
 * A merchant-wallet row: the wallet label, its balance and the check mark. A tap chooses the
 * wallet and enables the continue button.
 */
public final class SelectablePaymentMethodItem extends AdapterItem<PaymentMethodViewHolder> {
    public final PaymentFeeMethod paymentMethod;
    public final SelectablePaymentMethodListener listener;
    public final Function0<Unit> onSelected;

    public SelectablePaymentMethodItem(PaymentFeeMethod paymentMethod, SelectablePaymentMethodListener listener, Function0<Unit> onSelected) {
        this.paymentMethod = paymentMethod;
        this.listener = listener;
        this.onSelected = onSelected;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new PaymentMethodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_payment_method_layout, null));
    }

    @Override
    public void bindViewHolder(PaymentMethodViewHolder holder) {
        holder.methodName.setText(ResourceUtils2.getString(R.string.item_payment_method_wallet_merchant));
        // A recycled holder keeps whatever visibility it had, so it is set on every bind to make
        // sure this row's balance shows.
        holder.walletBalance.setVisibility(View.VISIBLE);
        holder.walletBalance.setText(CurrencyFormatter.formatNumber(paymentMethod.getMoneyWallet()) + " " + ResourceUtils2.getString(R.string.general_currency));
        holder.methodIcon.setImageResource(paymentMethod.isSelected() ? R.drawable.ic_check_circle : R.drawable.ic_check_circle_white);
        // The listener runs before onSelected, so whatever it records is already in place when the
        // callback fires.
        holder.itemLayout.setOnClickListener(v -> {
            listener.onFeeMethodSelected(paymentMethod);
            onSelected.invoke();
        });
    }
}
