/*
 * Binds an order's payment details into one list row: method label and icon, status caption and
 * color, any payment fee, card or bank details, and refund notes with support contacts.
 * bindViewHolder runs five binders in a fixed order, and each one reads the order held by the
 * adapter. A null method or status hides the related views. The refund binders are reached from
 * bindPaymentStatus only for refund-failed and refunded orders. Taps on the email view go to the
 * listener's onCancel, and taps on the hotline view go to its onConfirm.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCard;

public class PaymentMethodAdapter extends AdapterItem<PaymentViewHolder>
        implements View.OnClickListener {
    /**
     * Used for most caption lookups, though some captions and all colors come from ResourceUtils2
     * instead.
     */
    public Context context;
    public OrderModel order;
    /**
     * May be null; onClick checks it before each call.
     */
    public ActionCallback2 listener;

    public PaymentMethodAdapter(Context context, OrderModel order, ActionCallback2 listener) {
        this.context = context;
        this.order = order;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflates with a null parent, so the row's root layout parameters are not taken from a
        // parent here.
        return new PaymentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_order_detail_payment_method_layout, null));
    }

    @Override
    public void bindViewHolder(PaymentViewHolder holder) {
        // bindPaymentStatus runs before bindContactClicks and may fill the email and hotline text
        // through the refund binders. The click listeners are set on those views in every case.
        bindPaymentMethodLabel(holder);
        bindPaymentStatus(holder);
        bindPaymentFee(holder);
        bindContactClicks(holder);
        bindPaymentMethod(holder);
    }

    public final void bindPaymentMethod(PaymentViewHolder holder){
        BankModel bank;
        // With no method, the detail layout is hidden and nothing else in it is touched.
        if (order.getPaymentMethod() == null) {
            holder.layoutPaymentDetail.setVisibility(View.GONE);
            return;
        }
        switch(order.getPaymentMethod()){
            case CC:
                holder.layoutPaymentDetail.setVisibility(View.VISIBLE);
                holder.imgPaymentLogo.setImageResource(R.drawable.ic_default_payment_method);
                break;
            // EPAYCC starts hidden and is shown only when the order has a card. The prefix, last
            // digits and image are each set only when present.
            case EPAYCC:
                holder.layoutPaymentDetail.setVisibility(View.GONE);
                if (order.getPaymentCard() != null) {
                    holder.layoutPaymentDetail.setVisibility(View.VISIBLE);
                    holder.layoutCardPrefix.setVisibility(View.VISIBLE);
                    PaymentCard card = order.getPaymentCard();
                    if (card.getPrefixNumber() != null) {
                        holder.tvCardPrefix.setText(card.getPrefixNumber());
                    }
                    if (card.getPostfixNumber() != null) {
                        holder.tvPaymentInfo.setText(card.getPostfixNumber());
                    }
                    if (card.getImage() != null) {
                        RequestManager requestManager = Glide.with(holder.imgPaymentLogo.getContext());
                        // The placeholder is set on this request before the load
                        // starts, so it shows while the image loads.
                        requestManager.load(card.getImage())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_default_payment_method))
                                .into(holder.imgPaymentLogo);
                    }
                }
                break;
            // Full payment shows the ATM icon and hides the card prefix row, without reading any
            // card or bank data.
            case FULLPAYMENT:
                holder.layoutPaymentDetail.setVisibility(View.VISIBLE);
                holder.layoutCardPrefix.setVisibility(View.GONE);
                holder.imgPaymentLogo.setImageResource(R.drawable.ic_atm_payment_method);
                break;

            case EPAYFULLPAYMENT:
                // Starts hidden, with the ATM icon and no prefix row. A bank on the order makes
                // the detail visible with the bank's name and, if the bank has one, its image.
                holder.layoutPaymentDetail.setVisibility(View.GONE);
                holder.imgPaymentLogo.setImageResource(R.drawable.ic_atm_payment_method);
                holder.layoutCardPrefix.setVisibility(View.GONE);
                holder.tvCardPrefix.setVisibility(View.GONE);
                if (order.getPaymentBank() != null) {
                    holder.layoutPaymentDetail.setVisibility(View.VISIBLE);
                    bank = order.getPaymentBank();
                    holder.tvPaymentInfo.setText(bank.getName());
                    if (bank.getImage() != null) {
                        RequestManager requestManager = Glide.with(holder.imgPaymentLogo.getContext());
                        // The bank image load uses a notification placeholder instead of the
                        // default payment icon used for cards.
                        requestManager.load(bank.getImage())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_noti_placeholder))
                                .into(holder.imgPaymentLogo);
                    }
                }
                break;
            default:
                // Any method without a case here, COD for example, hides the payment detail.
                holder.layoutPaymentDetail.setVisibility(View.GONE);
                break;
        }
    }

    public final void bindPaymentFee(PaymentViewHolder holder) {
        // Only a positive fee is shown: a fee of 5000 becomes the formatted number, a space, and
        // the currency string. A fee of zero or below hides the row.
        if (order.getPaymentFee() > 0) {
            holder.tvPaymentFee.setText(CurrencyFormatter.formatNumber(order.getPaymentFee())
                    + " " + ResourceUtils2.getString(R.string.general_currency));
            holder.layoutPaymentFee.setVisibility(View.VISIBLE);
        } else holder.layoutPaymentFee.setVisibility(View.GONE);
    }

    public final void bindPaymentStatus(PaymentViewHolder holder) {
        // Starts with an empty caption and gray. A status with no case below keeps both, so the
        // status view is shown with an empty caption in gray.
        String paymentStatusCaption = "";
        int textColor = ResourceUtils2.getColor(R.color.gray_9c);

        if (order.getPaymentStatus() == null) {
            holder.tvPaymentStatus.setVisibility(View.GONE);
        } else {
            holder.tvPaymentStatus.setVisibility(View.VISIBLE);
            // Example: REFUNDFAIL sets the refund-failed caption, fills the support contacts and
            // turns the text red. REFUNDED binds the refund description instead and also turns the
            // text red.
            switch (order.getPaymentStatus()) {
                case UNPAID:
                    paymentStatusCaption = context.getString(R.string.item_payment_status_unpaid);
                    break;
                case PAID:
                    paymentStatusCaption = context.getString(R.string.item_payment_status_paid);
                    break;
                case REFUNDING:
                    paymentStatusCaption = context.getString(R.string.item_payment_status_refunding);
                    break;
                case REFUNDFAIL:
                    paymentStatusCaption = context.getString(R.string.item_payment_status_refundfail);
                    bindRefundContacts(holder);
                    textColor = ResourceUtils2.getColor(R.color.red_f7);
                    break;
                case REFUNDED:
                    paymentStatusCaption = context.getString(R.string.item_payment_status_refunded);
                    bindRefundDescription(holder);
                    textColor = ResourceUtils2.getColor(R.color.red_f7);
            }
            // Caption and color are applied once, after the switch, so each case only has to
            // choose them.
            holder.tvPaymentStatus.setText(paymentStatusCaption);
            holder.tvPaymentStatus.setTextColor(textColor);
        }
    }

    public final void bindRefundDescription(PaymentViewHolder holder) {
        // The refund description depends on the method; with no method, nothing is written.
        if (order.getPaymentMethod() == null) {
            return;
        }
        switch (order.getPaymentMethod()) {
            // The card and full-payment methods share one description. A method with no case here
            // leaves tvRefundDescription unchanged.
            case CC:
            case EPAYCC:
            case FULLPAYMENT:
            case EPAYFULLPAYMENT:
                bindRefundText(R.string.item_payment_status_refunded_description_fullpayment, holder.tvRefundDescription, holder);
                break;
            case MOMOPAY:
                bindRefundText(R.string.item_payment_status_refunded_description_momopay, holder.tvRefundDescription, holder);
                break;
            case ZALOPAYAPP:
                bindRefundText(R.string.item_payment_status_refunded_description_zalopay, holder.tvRefundDescription, holder);
                break;
        }
    }

    public final void bindRefundContacts(PaymentViewHolder holder) {
        SpannableStringBuilder ssEmailCaption = new SpannableStringBuilder();
        // The email label is appended first, then the span builder appends the support address
        // with the blue_08 color.
        ssEmailCaption.append(ResourceUtils2.getString(R.string.email));

        SpanBuilder emailSpan = SpanBuilder.from(ssEmailCaption);
        emailSpan.appendFormat("%s", "support@company.example");
        emailSpan.color(ResourceUtils2.getColor(R.color.blue_08));
        emailSpan.apply();

        holder.tvEmail.setText(ssEmailCaption);

        SpannableStringBuilder ssPhoneCaption = new SpannableStringBuilder();
        // The hotline caption is built the same way, using the hotline number from resources.
        ssPhoneCaption.append(context.getString(R.string.hot_line));
        SpanBuilder phoneSpan = SpanBuilder.from(ssPhoneCaption);
        phoneSpan.appendFormat("%s", ResourceUtils2.getString(R.string.hot_line_lozi));
        phoneSpan.color(ResourceUtils2.getColor(R.color.blue_08));
        phoneSpan.apply();

        holder.tvHotLine.setText(ssPhoneCaption);
        // The refund note layout is hidden for refund-failed orders too.
        holder.layoutRefundNote.setVisibility(View.GONE);
    }

    public final void bindContactClicks(PaymentViewHolder holder) {
        // This adapter is the single listener for both views, and onClick tells them apart by view
        // id.
        holder.tvEmail.setOnClickListener(this);
        holder.tvHotLine.setOnClickListener(this);
    }

    public final void bindPaymentMethodLabel(PaymentViewHolder holder) {
        String paymentMethodCaption;
        // With no method, only the label is hidden and the method icon is left untouched.
        if (order.getPaymentMethod() == null) {
            holder.tvPaymentMethod.setVisibility(View.GONE);
        } else {
            switch (order.getPaymentMethod()) {
                case COD:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_cod);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_pay_cash);
                    break;
                case ZALOPAYAPP:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_zalopay_app);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_payment_zalo_momo);
                    break;
                case MERCHANT_DEBT:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_merchant_debt);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_payment_zalo_momo);
                    break;
                case MOMOPAY:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_momo_app);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_payment_zalo_momo);
                    break;
                case MERCHANTWALLET:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_wallet_merchant);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_loship_for_payment);
                    break;
                // CC and EPAYCC share one label and icon, and so do FULLPAYMENT and
                // EPAYFULLPAYMENT.
                case CC:
                case EPAYCC:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_cc);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_payment);
                    break;
                case BANK_TRANSFER:
                    paymentMethodCaption = ResourceUtils2.getString(R.string.item_payment_method_bank_transfer);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_payment);
                    break;
                case FULLPAYMENT:
                case EPAYFULLPAYMENT:
                    paymentMethodCaption = context.getString(R.string.item_payment_method_fullpayment);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_pay_card_atm);
                    break;
                default:
                    // Methods with no case above get the generic online-payment caption and icon.
                    paymentMethodCaption = ResourceUtils2.getString(R.string.item_payment_method_online_payment);
                    holder.imgPaymentMethod.setImageResource(R.drawable.ic_payment);
                    break;
            }
            holder.tvPaymentMethod.setVisibility(View.VISIBLE);
            holder.tvPaymentMethod.setText(paymentMethodCaption);
        }
    }

    public final void bindRefundText(int stringId, TextView textView , PaymentViewHolder holder) {
        // Hides the refund note and fills the same email and hotline captions as
        // bindRefundContacts. It then puts the chosen description string into textView.
        holder.layoutRefundNote.setVisibility(View.GONE);

        SpannableStringBuilder ssEmailCaption = new SpannableStringBuilder();
        ssEmailCaption.append(ResourceUtils2.getString(R.string.email));
        SpanBuilder emailSpan = SpanBuilder.from(ssEmailCaption);
        emailSpan.appendFormat("%s", "support@company.example");
        emailSpan.color(ResourceUtils2.getColor(R.color.blue_08));
        emailSpan.apply();
        holder.tvEmail.setText(ssEmailCaption);

        SpannableStringBuilder ssPhoneCaption = new SpannableStringBuilder();
        ssPhoneCaption.append(context.getString(R.string.hot_line));
        SpanBuilder phoneSpan = SpanBuilder.from(ssPhoneCaption);
        phoneSpan.appendFormat("%s", ResourceUtils2.getString(R.string.hot_line_lozi));
        phoneSpan.color(ResourceUtils2.getColor(R.color.blue_08));
        phoneSpan.apply();
        holder.tvHotLine.setText(ssPhoneCaption);

        holder.layoutRefundNote.setVisibility(View.GONE);
        // stringId is the description resource that bindRefundDescription picks from the payment
        // method.
        textView.setText(context.getString(stringId));
    }

    @Override
    public void onClick(View view) {
        // Only the two contact view ids are handled; a click on any other view does nothing.
        switch (view.getId()) {
            case R.id.tv_email:
                if (listener != null) {
                    // An email tap is reported to the listener as onCancel.
                    listener.onCancel();
                }
                break;
            case R.id.tv_hot_line:
                if (listener != null) {
                    // A hotline tap is reported to the listener as onConfirm.
                    listener.onConfirm();
                }
                break;
        }
    }
}
