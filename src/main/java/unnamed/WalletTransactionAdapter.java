/*
 * Binds one wallet transaction into a row. The creation time is parsed and shown as dd/MM/yyyy.
 * The transaction's action then picks the amount, its colour, the title and whether an order code
 * appears. Outgoing actions show an unsigned amount in red, and incoming ones prefix "+" and use
 * green. A transaction with no action shows its total in grey under a general title with the order
 * code hidden.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.merchant_transactions.ActionTransactions;
import lozi.loship_merchant.models.merchant_transactions.MerchantWalletTransactionsModel;
import kotlin.jvm.internal.Intrinsics;

public final class WalletTransactionAdapter extends AdapterItem<WalletTransactionViewHolder> {
    /**
     * Each adapter item owns one transaction model and rebinds it into whatever holder it is
     * given.
     */
    public final MerchantWalletTransactionsModel transaction;

    public WalletTransactionAdapter(final MerchantWalletTransactionsModel transaction) {
        this.transaction = transaction;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final Context context) {
        // Inflated with no parent, so the row root's layout_* attributes from the XML are not
        // applied by the inflater.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_transaction_by_wallet, null);
        return new WalletTransactionViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(final WalletTransactionViewHolder walletTransactionViewHolder) {
        // A null holder is ignored and nothing is bound.
        if (walletTransactionViewHolder == null) {
            return;
        }
        // createdAt is first parsed to milliseconds, then formatted with the day-month-year
        // pattern.
        walletTransactionViewHolder.getDateView().setText(DateUtils.formatMillis(DateUtils.parseIsoMillis(this.getTransaction().getCreatedAt()), "dd/MM/yyyy"));
        // No action: the total amount is shown in grey with the generic title, and the order code
        // is hidden before returning.
        if (this.getTransaction().getAction() == null) {
            walletTransactionViewHolder.getAmountView().setText(NumberFormatUtils.formatCurrency(this.getTransaction().getTotalAmount()));
            walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.transaction_title_tablayout));
            ViewUtils.hide(walletTransactionViewHolder.getOrderCodeView());
            return;
        }
        final ActionTransactions action = this.getTransaction().getAction();
        // Only the actions listed below set the amount, title and order code; any other action
        // leaves those views as they were.
        if (action != null) {
            switch (action) {
                // Paying a supply order by debt shows the debt amount rather than the total, in
                // red, with the order code.
                case PAID_LOSUPPLY_ORDER_BY_DEBT: {
                    walletTransactionViewHolder.getAmountView().setText(NumberFormatUtils.formatCurrency(this.getTransaction().getTotalDebtAmount()));
                    walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.red_eo));
                    walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.item_history_transaction_by_merchant_debt));
                    walletTransactionViewHolder.getOrderCodeView().setText(ResourceUtils2.getFormattedString(R.string.order_transaction, new Object[] { this.getTransaction().getOrderCode() }));
                    ViewUtils.show(walletTransactionViewHolder.getOrderCodeView());
                    break;
                }
                // Refunding supply debt shows the debt amount prefixed with "+" in green, together
                // with the order code.
                case REFUND_LOSUPPLY_DEBT: {
                    walletTransactionViewHolder.getAmountView().setText(Intrinsics.stringPlus("+", NumberFormatUtils.formatCurrency(this.getTransaction().getTotalDebtAmount())));
                    walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.green_1b));
                    walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.item_history_transaction_return_order_by_merchant_debt));
                    walletTransactionViewHolder.getOrderCodeView().setText(ResourceUtils2.getFormattedString(R.string.order_transaction, new Object[] { this.getTransaction().getOrderCode() }));
                    ViewUtils.show(walletTransactionViewHolder.getOrderCodeView());
                    break;
                }
                // Paying a supply order from the wallet shows the total in red and the order code.
                case PAID_LOSUPPLY_ORDER: {
                    walletTransactionViewHolder.getAmountView().setText(NumberFormatUtils.formatCurrency(this.getTransaction().getTotalAmount()));
                    walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.red_eo));
                    walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.item_history_transaction_by_wallet));
                    walletTransactionViewHolder.getOrderCodeView().setText(ResourceUtils2.getFormattedString(R.string.order_transaction, new Object[] { this.getTransaction().getOrderCode() }));
                    ViewUtils.show(walletTransactionViewHolder.getOrderCodeView());
                    break;
                }
                // Advertising payments have no order, so the order code text is cleared and the
                // view hidden.
                case PAID_AD: {
                    walletTransactionViewHolder.getAmountView().setText(NumberFormatUtils.formatCurrency(this.getTransaction().getTotalAmount()));
                    walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.red_eo));
                    walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.item_history_transaction_paid_ads_by_wallet));
                    walletTransactionViewHolder.getOrderCodeView().setText("");
                    ViewUtils.hide(walletTransactionViewHolder.getOrderCodeView());
                    break;
                }
                // Free-shipping package payments are shown like ad payments: total in red, no
                // order code.
                case PAID_SHIPPING_FREE_PACKAGE: {
                    walletTransactionViewHolder.getAmountView().setText(NumberFormatUtils.formatCurrency(this.getTransaction().getTotalAmount()));
                    walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.red_eo));
                    walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.item_history_transaction_paid_free_ship_by_wallet));
                    walletTransactionViewHolder.getOrderCodeView().setText("");
                    ViewUtils.hide(walletTransactionViewHolder.getOrderCodeView());
                    break;
                }
                // All three return or refund actions share one display: "+" total in green, a
                // return title and the order code.
                case ORDER_RETURN:
                case RETURN_PAID_LOSUPPLY:
                case PARTIAL_REFUND_PAID_LOSUPPLY_ORDER: {
                    walletTransactionViewHolder.getAmountView().setText(Intrinsics.stringPlus("+", NumberFormatUtils.formatCurrency(this.getTransaction().getTotalAmount())));
                    walletTransactionViewHolder.getAmountView().setTextColor(ResourceUtils2.getColor(R.color.green_1b));
                    walletTransactionViewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.item_history_transaction_return_order_by_wallet));
                    walletTransactionViewHolder.getOrderCodeView().setText(ResourceUtils2.getFormattedString(R.string.order_transaction, new Object[] { this.getTransaction().getOrderCode() }));
                    ViewUtils.show(walletTransactionViewHolder.getOrderCodeView());
                    break;
                }
            }
        }
    }

    public final MerchantWalletTransactionsModel getTransaction() {
        return this.transaction;
    }
}
