/*
 * Renders one payment-method row: its label, icon, fee, wallet balance, saved card or bank and,
 * for cash on delivery, an agreement checkbox. bindViewHolder takes one of two paths. With no
 * PaymentCardFee it reads the PaymentFeeMethod from the constructor. Otherwise it replaces that
 * field with the card fee's own PaymentFeeMethod and draws card or bank details from the
 * PaymentCardFee. Tapping the row calls listener.onConfirm. On the no-card COD path, checkState
 * sets how the agreement checkbox starts, and tapping the checkbox reports onCancel or onDismiss.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;

public class PaymentMethodAdapter2 extends AdapterItem<PaymentMethodViewHolder> {
    /**
     * Overwritten by the card fee's PaymentFeeMethod on the first card-fee bind, so later binds of
     * this item read that one.
     */
    public PaymentFeeMethod paymentMethod;
    public PaymentCardFee paymentCardFee;
    public Callback2 listener;
    /**
     * Read only on the no-card path, where it decides whether the EPAYCC notice shows.
     */
    public boolean showAgreement;
    /**
     * Chooses the advertising wording for cash-on-delivery labels on both paths.
     */
    public boolean forAds = false;
    /**
     * Stays null with the five-argument constructor, which hides the agreement controls for cash
     * on delivery.
     */
    public CheckAction checkState;

    public PaymentMethodAdapter2(PaymentFeeMethod paymentFeeMethod, PaymentCardFee paymentCardFee, boolean showAgreement, boolean forAds, Callback2 listener) {
        this.listener = listener;
        this.paymentMethod = paymentFeeMethod;
        this.paymentCardFee = paymentCardFee;
        this.showAgreement = showAgreement;
        this.forAds = forAds;
    }

    /**
     * The only constructor that sets checkState, so the only way to show the COD agreement
     * checkbox.
     */
    public PaymentMethodAdapter2(PaymentFeeMethod paymentFeeMethod, PaymentCardFee paymentCardFee, boolean showAgreement, boolean forAds, CheckAction checkState, Callback2 listener) {
        this.listener = listener;
        this.paymentMethod = paymentFeeMethod;
        this.paymentCardFee = paymentCardFee;
        this.showAgreement = showAgreement;
        this.forAds = forAds;
        this.checkState = checkState;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied.
        return new PaymentMethodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_method_layout, null));
    }

    private void onItemClicked(View view) {
        // The whole row confirms; the checkbox has its own listener, set only in the no-card COD
        // case.
        listener.onConfirm();
    }

    private void onAgreeClicked(PaymentMethodViewHolder holder, View view) {
        // A click has already toggled the box, so isChecked is the new state. Unchecked reports
        // onCancel. Checked resets the label to the plain agreement text, dropping any red
        // asterisk, and reports onDismiss.
        if (!holder.agreeCheckBox.isChecked()) {
            listener.onCancel();
        } else {
            holder.agreeCheckBox.setText(R.string.txt_agree_buy_ad);
            listener.onDismiss();
        }
    }

    @Override
    public void bindViewHolder(PaymentMethodViewHolder holder) {
        holder.itemLayout.setOnClickListener(this::onItemClicked);
        // Notice and balance are hidden on each bind because a holder may have shown another
        // method before; only EPAYCC and MERCHANTWALLET turn them back on.
        holder.ccNotice.setVisibility(View.GONE);
        holder.walletBalance.setVisibility(View.GONE);
        // No card fee means the row describes paymentMethod alone. A null method returns early and
        // leaves only the resets above applied.
        if (paymentCardFee == null) {
            if (paymentMethod.getMethod() == null) {
                return;
            }
            // Hidden first; only the COD case shows the agreement again.
            holder.agreementLayout.setVisibility(View.GONE);
            holder.agreeCheckBox.setVisibility(View.GONE);
            switch (paymentMethod.getMethod()) {
                case MOMOPAY:
                    holder.methodName.setText(R.string.item_payment_method_momo_app);
                    // The visibility set in each case is provisional, because the fee check after
                    // the switch decides feeLayout in the end.
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_momo_zalopay_payment_method);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    break;
                case MERCHANT_DEBT:
                    holder.methodName.setText(R.string.item_payment_method_merchant_debt);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_momo_zalopay_payment_method);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    break;
                // cardLayout is not set in this case, so it keeps the visibility it had before
                // this bind.
                case FULLPAYMENT:
                    holder.methodName.setText(R.string.item_payment_method_fullpayment);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_atm_payment_method);
                    holder.bankLayout.setVisibility(View.GONE);
                    break;
                case MERCHANTWALLET:
                    holder.methodName.setText(R.string.item_payment_method_wallet_merchant);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_loship_for_payment);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    holder.walletBalance.setVisibility(View.VISIBLE);
                    // Builds label, space, formatted wallet amount, space, currency string; for
                    // example label, then the formatted amount of 50000, then the currency.
                    holder.walletBalance.setText(ResourceUtils2.getString(R.string.item_payment_method_total_money_wallet_merchant) + " " + CurrencyFormatter.formatNumber(paymentMethod.getMoneyWallet()) + " " + ResourceUtils2.getString(R.string.general_currency));
                    break;
                case ZALOPAYAPP:
                    holder.methodName.setText(R.string.item_payment_method_zalopay_app);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_default_payment_method);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    break;
                case EPAYCC:
                    holder.methodName.setText(R.string.item_payment_method_epay_cc);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_default_payment_method);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    // showAgreement controls the credit-card notice only here, not on the card-fee
                    // path.
                    if (showAgreement) {
                        holder.ccNotice.setVisibility(View.VISIBLE);
                    } else {
                        holder.ccNotice.setVisibility(View.GONE);
                    }
                    break;
                case COD:
                    // forAds only swaps the label; the rest of the COD setup is the same.
                    if (forAds) {
                        holder.methodName.setText(R.string.item_payment_method_cod_review_oder_for_ads);
                    } else {
                        holder.methodName.setText(R.string.item_payment_method_cod_review_oder);
                    }
                    // Fee row hidden here, but a fee above zero still shows it again after the
                    // switch.
                    holder.feeLayout.setVisibility(View.GONE);
                    holder.methodIcon.setImageResource(R.drawable.ic_cash_payment_method);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    holder.agreementLayout.setVisibility(View.VISIBLE);
                    holder.agreeCheckBox.setVisibility(View.VISIBLE);
                    // Cleared before checkState applies, so a tick from an earlier bind does not
                    // carry over.
                    holder.agreeCheckBox.setChecked(false);
                    Context mContext = holder.agreeCheckBox.getContext();
                    // CHECK shows the box ticked with plain text. UNCHECK shows it clear with a
                    // red asterisk. ENABLE shows it clear with plain text. Any other value, or
                    // null, hides the agreement.
                    if (checkState != null) {
                        switch (checkState) {
                            case CHECK: {
                                holder.agreeCheckBox.setText(mContext.getString(R.string.txt_agree_buy_ad));
                                holder.agreeCheckBox.setChecked(true);
                            }
                            break;
                            case UNCHECK: {
                                // marks the agreement with a red asterisk
                                final SpannableString spannStateNotice = new SpannableString(String.format("* %s", mContext.getString(R.string.txt_agree_buy_ad)));
                                // Range 0 to 1 covers only the leading '*', which the "* %s"
                                // format puts at index 0, so only that character turns red.
                                spannStateNotice.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_f7)),
                                        0, 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );

                                holder.agreeCheckBox.setText(spannStateNotice);
                                holder.agreeCheckBox.setChecked(false);
                            }
                            break;
                            case ENABLE: {
                                holder.agreeCheckBox.setText(mContext.getString(R.string.txt_agree_buy_ad));
                                holder.agreeCheckBox.setChecked(false);
                            }
                            break;
                            default: {
                                holder.agreementLayout.setVisibility(View.GONE);
                                holder.agreeCheckBox.setVisibility(View.GONE);
                            }
                            break;
                        }
                    } else {
                        holder.agreementLayout.setVisibility(View.GONE);
                        holder.agreeCheckBox.setVisibility(View.GONE);
                    }

                    // Set on each COD bind; the lambda captures this holder so onAgreeClicked
                    // reads and relabels the right checkbox.
                    holder.agreeCheckBox.setOnClickListener(v -> onAgreeClicked(holder, v));
                    break;
                case EPAYFULLPAYMENT:
                    holder.methodName.setText(R.string.item_payment_method_epay_fullpayment);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_atm_payment_method);
                    holder.bankLayout.setVisibility(View.GONE);
                    holder.cardLayout.setVisibility(View.GONE);
                    // The bank comes from the chosen method's BankModel; if either is null,
                    // bankLayout stays hidden from the line above.
                    if (paymentMethod.getPaymentMethod() != null && paymentMethod.getPaymentMethod().getBankModel() != null) {
                        BankModel bankModel = paymentMethod.getPaymentMethod().getBankModel();
                        holder.bankLayout.setVisibility(View.VISIBLE);
                        com.bumptech.glide.RequestManager requestManager = Glide.with(holder.bankImage.getContext());
                        // Glide loads the bank image asynchronously into bankImage, showing the
                        // default method icon until it arrives.
                        requestManager.load(bankModel.getImage())
                                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_default_payment_method))
                                .into(holder.bankImage);
                        holder.bankName.setText(bankModel.getName());
                    }
                    break;
                case CC:
                    holder.methodName.setText(R.string.item_payment_method_cc);
                    holder.feeLayout.setVisibility(View.VISIBLE);
                    holder.methodIcon.setImageResource(R.drawable.ic_default_payment_method);
                    holder.cardLayout.setVisibility(View.GONE);
                    holder.bankLayout.setVisibility(View.GONE);
                    break;
                // Any other method hides bank, fee and notice and sets no label or icon here.
                default:
                    holder.bankLayout.setVisibility(View.GONE);
                    holder.feeLayout.setVisibility(View.GONE);
                    holder.ccNotice.setVisibility(View.GONE);
                    break;
            }
            // Decides the fee row for every case. A fee of 0 hides it even for MOMOPAY, and a fee
            // such as 15000 shows the formatted number, a space and the currency, even for COD.
            if (paymentMethod.getFee() > 0) {
                holder.feeText.setText(CurrencyFormatter.formatNumber(paymentMethod.getFee()) + " " + ResourceUtils2.getString(R.string.general_currency));
                holder.feeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.feeLayout.setVisibility(View.GONE);
            }
        } else {
            // On the card-fee path every optional section is hidden first and each case reopens
            // what it needs; the agreement never shows here.
            holder.bankLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.agreementLayout.setVisibility(View.GONE);
            holder.agreeCheckBox.setVisibility(View.GONE);
            // Assigns the field itself, not a local, so the constructor's method is lost for later
            // binds of this item.
            paymentMethod = paymentCardFee.getPaymentFee();
            // Any exception in this branch stops binding at that point and is ignored, leaving
            // whatever was already set on the views.
            try {
                if (paymentMethod.getMethod() == null) {
                    return;
                }
                switch (paymentMethod.getMethod()) {
                    case MOMOPAY:
                        holder.methodName.setText(R.string.item_payment_method_momo_app);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_momo_zalopay_payment_method);
                        holder.cardLayout.setVisibility(View.GONE);
                        holder.bankLayout.setVisibility(View.GONE);
                        break;
                    case MERCHANT_DEBT:
                        holder.methodName.setText(R.string.item_payment_method_merchant_debt);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_momo_zalopay_payment_method);
                        holder.cardLayout.setVisibility(View.GONE);
                        holder.bankLayout.setVisibility(View.GONE);
                        break;
                    // bankLayout and cardLayout stay hidden from the resets above.
                    case FULLPAYMENT:
                        holder.methodName.setText(R.string.item_payment_method_fullpayment);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_atm_payment_method);
                        break;
                    case MERCHANTWALLET:
                        holder.methodName.setText(R.string.item_payment_method_wallet_merchant);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_loship_for_payment);
                        holder.cardLayout.setVisibility(View.GONE);
                        holder.bankLayout.setVisibility(View.GONE);
                        holder.walletBalance.setVisibility(View.VISIBLE);
                        holder.walletBalance.setText(ResourceUtils2.getString(R.string.item_payment_method_total_money_wallet_merchant) + " " + CurrencyFormatter.formatNumber(paymentMethod.getMoneyWallet()) + " " + ResourceUtils2.getString(R.string.general_currency));
                        break;
                    case ZALOPAYAPP:
                        holder.methodName.setText(R.string.item_payment_method_zalopay_app);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_default_payment_method);
                        holder.cardLayout.setVisibility(View.GONE);
                        holder.bankLayout.setVisibility(View.GONE);
                        break;
                    case EPAYCC:
                        holder.methodName.setText(R.string.item_payment_method_epay_cc);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_default_payment_method);
                        holder.cardLayout.setVisibility(View.GONE);
                        holder.bankLayout.setVisibility(View.GONE);
                        // With tokenization on or off, the same steps run: notice hidden, card
                        // section shown, card image loaded and prefix and postfix set.
                        if (paymentCardFee.isTokenizationEnabled()) {
                            holder.ccNotice.setVisibility(View.GONE);
                            holder.cardLayout.setVisibility(View.VISIBLE);
                            com.bumptech.glide.RequestManager requestManager1 = Glide.with(holder.cardImage.getContext());
                            requestManager1.load(paymentCardFee.getImage())
                                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_default_payment_method))
                                    .into(holder.cardImage);
                            // Prefix and postfix are set independently. For example, a prefix with
                            // a null postfix updates only cardPrefix, and cardPostfix keeps its
                            // earlier text.
                            if (paymentCardFee.getPostfix() != null && paymentCardFee.getPrefix() != null) {
                                holder.cardPrefix.setText(paymentCardFee.getPrefix());
                                holder.cardPostfix.setText(paymentCardFee.getPostfix());
                            } else {
                                if (paymentCardFee.getPrefix() != null) {
                                    holder.cardPrefix.setText(paymentCardFee.getPrefix());
                                }
                                if (paymentCardFee.getPostfix() != null) {
                                    holder.cardPostfix.setText(paymentCardFee.getPostfix());
                                }
                            }
                        } else {
                            holder.ccNotice.setVisibility(View.GONE);
                            holder.cardLayout.setVisibility(View.VISIBLE);
                            com.bumptech.glide.RequestManager requestManager2 = Glide.with(holder.cardImage.getContext());
                            requestManager2.load(paymentCardFee.getImage())
                                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_default_payment_method))
                                    .into(holder.cardImage);
                            if (paymentCardFee.getPostfix() != null && paymentCardFee.getPrefix() != null) {
                                holder.cardPrefix.setText(paymentCardFee.getPrefix());
                                holder.cardPostfix.setText(paymentCardFee.getPostfix());
                            } else {
                                if (paymentCardFee.getPrefix() != null) {
                                    holder.cardPrefix.setText(paymentCardFee.getPrefix());
                                }
                                if (paymentCardFee.getPostfix() != null) {
                                    holder.cardPostfix.setText(paymentCardFee.getPostfix());
                                }
                            }
                        }
                        break;
                    // The card section stays hidden here, unlike EPAYCC, which shows it.
                    case CC:
                        holder.methodName.setText(R.string.item_payment_method_cc);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_default_payment_method);
                        break;
                    case EPAYFULLPAYMENT:
                        holder.methodName.setText(R.string.item_payment_method_epay_fullpayment);
                        holder.feeLayout.setVisibility(View.VISIBLE);
                        holder.methodIcon.setImageResource(R.drawable.ic_atm_payment_method);
                        // Unlike the no-card path, the bank comes from the card fee's payment bank
                        // and uses the ATM icon as placeholder; with no bank, the section stays
                        // hidden.
                        if (paymentCardFee.getPaymentBank() != null) {
                            holder.bankLayout.setVisibility(View.VISIBLE);
                            com.bumptech.glide.RequestManager requestManager = Glide.with(holder.bankImage.getContext());
                            requestManager.load(paymentCardFee.getPaymentBank().getImage())
                                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_atm_payment_method))
                                    .into(holder.bankImage);
                            holder.bankName.setText(paymentCardFee.getPaymentBank().getName());
                        }
                        break;
                    default:
                        // cash on delivery and any other method
                        if (forAds) {
                            // Unlike the no-card COD case, this branch adds no agreement checkbox
                            // and ignores checkState.
                            holder.methodName.setText(R.string.item_payment_method_cod_review_oder_for_ads);
                        } else {
                            holder.methodName.setText(R.string.item_payment_method_cod_review_oder);
                        }
                        holder.feeLayout.setVisibility(View.GONE);
                        holder.methodIcon.setImageResource(R.drawable.ic_cash_payment_method);
                        break;
                }
                // Same fee rule as the no-card path: a positive fee shows the formatted amount
                // with currency, and zero or less hides the row.
                if (paymentMethod.getFee() > 0) {
                    holder.feeText.setText(CurrencyFormatter.formatNumber(paymentMethod.getFee()) + " " + ResourceUtils2.getString(R.string.general_currency));
                    holder.feeLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.feeLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
