/*
 * Recycler item for one payment method. It binds a title chosen by the method's kind, a checked or
 * unchecked icon from the method's selection state, and a click action that reports the method to
 * the listener. Most kinds add the marker "(*)" to their title whenever the fee is not exactly
 * zero. Two kinds ignore the fee, and unknown or missing kinds get an empty title. Every view
 * access checks for a null holder and null views, so a partially bound holder makes binding skip
 * parts instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PaymentMethodItem
    extends AdapterItem<PaymentMethodViewHolder> {

  /**
   * Never null after construction because the constructor checks it, so the early return in
   * bindViewHolder is not taken for items built through that constructor.
   */
  public final PaymentFeeMethod paymentMethod;
  /**
   * Only the COD case reads this flag, to pick between two strings.
   */
  public final boolean forAds;
  /**
   * Read at click time, not at bind time. A null listener makes clicks do nothing.
   */
  public final PaymentSelectionListener listener;

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    // Inflating with a null parent means the layout_ attributes on the layout's root view are not
    // applied to it.
    View view = LayoutInflater.from(context)
        .inflate(lozi.loship_merchant.R.layout.item_new_payment_method_layout, null);
    Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_new_payment_method_layout, null)");
    return new PaymentMethodViewHolder(view);
  }

  @Override
  public void bindViewHolder(PaymentMethodViewHolder holder) {
    // Returns before touching the holder, so none of the title, icon or click action is set.
    if (this.paymentMethod == null) {
      return;
    }
    PaymentMethodName method = this.paymentMethod.getMethod();
    TextView titleView;
    // A missing method clears the title in the same way as the default branch.
    if (method == null) {
      // no method set: the title is cleared like for any unhandled method
      titleView = null;
      if (holder != null) {
        titleView = holder.methodName;
      }

      if (titleView != null) {
        titleView.setText("");
      }
    } else {
      switch (method) {
        // Any enum value not listed below clears the title, so a reused holder does not show the
        // previous item's text.
        default:
          titleView = null;
          if (holder != null) {
            titleView = holder.methodName;
          }

          if (titleView != null) {
            titleView.setText("");
          }
          break;
        case ZALOPAYAPP:
          // This case shows the plain string and never checks the fee.
          String zaloPayText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_zalopay_app);
          TextView zaloPayView;
          if (holder == null) {
            zaloPayView = null;
          } else {
            zaloPayView = holder.methodName;
          }

          if (zaloPayView != null) {
            zaloPayView.setText(zaloPayText);
          }
          break;
        case COD:
          // Picks one of two string resources based on forAds. The fee is not checked here either.
          if (this.forAds) {
            if (holder != null) {
              TextView codAdsView = holder.methodName;
              if (codAdsView != null) {
                codAdsView.setText(lozi.loship_merchant.R.string.item_payment_method_cod_review_oder_for_ads);
              }
            }
          } else if (holder != null) {
            TextView codView = holder.methodName;
            if (codView != null) {
              codView.setText(lozi.loship_merchant.R.string.item_payment_method_cod_review_oder);
            }
          }
          break;
        case EPAYFULLPAYMENT:
          String epayFullText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_epay_fullpayment);
          boolean epayFullFree;
          // Only an exact 0.0 counts as free, and -0.0 also compares equal. A fee of 0.01 or
          // 5000.0 turns a label such as "Card" into "Card(*)", with no space before the marker.
          if (this.paymentMethod.getFee() == 0.0D) {
            epayFullFree = true;
          } else {
            epayFullFree = false;
          }

          String epayFullLabel = epayFullText;
          if (!epayFullFree) {
            // stringPlus joins the two strings.
            epayFullLabel = Intrinsics.stringPlus(epayFullText, "(*)");
          }

          if (holder == null) {
            titleView = null;
          } else {
            titleView = holder.methodName;
          }

          if (titleView != null) {
            titleView.setText(epayFullLabel);
          }
          break;
        case EPAYCC:
          // Same fee rule as the case above, using its own string resource.
          String epayCcText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_epay_cc);
          boolean epayCcFree;
          if (this.paymentMethod.getFee() == 0.0D) {
            epayCcFree = true;
          } else {
            epayCcFree = false;
          }

          String epayCcLabel = epayCcText;
          if (!epayCcFree) {
            epayCcLabel = Intrinsics.stringPlus(epayCcText, "(*)");
          }

          if (holder == null) {
            titleView = null;
          } else {
            titleView = holder.methodName;
          }

          if (titleView != null) {
            titleView.setText(epayCcLabel);
          }
          break;
        case FULLPAYMENT:
          // Same fee rule, using the full-payment string.
          String fullText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_fullpayment);
          boolean fullFree;
          if (this.paymentMethod.getFee() == 0.0D) {
            fullFree = true;
          } else {
            fullFree = false;
          }

          String fullLabel = fullText;
          if (!fullFree) {
            fullLabel = Intrinsics.stringPlus(fullText, "(*)");
          }

          if (holder == null) {
            titleView = null;
          } else {
            titleView = holder.methodName;
          }

          if (titleView != null) {
            titleView.setText(fullLabel);
          }
          break;
        case CC:
          // Same fee rule, using the card string.
          String ccText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_cc);
          boolean ccFree;
          if (this.paymentMethod.getFee() == 0.0D) {
            ccFree = true;
          } else {
            ccFree = false;
          }

          String ccLabel = ccText;
          if (!ccFree) {
            ccLabel = Intrinsics.stringPlus(ccText, "(*)");
          }

          if (holder == null) {
            titleView = null;
          } else {
            titleView = holder.methodName;
          }

          if (titleView != null) {
            titleView.setText(ccLabel);
          }
          break;
        case MOMOPAY:
          // Same fee rule, using this case's app string.
          String momoText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_momo_app);
          boolean momoFree;
          if (this.paymentMethod.getFee() == 0.0D) {
            momoFree = true;
          } else {
            momoFree = false;
          }

          String momoLabel = momoText;
          if (!momoFree) {
            momoLabel = Intrinsics.stringPlus(momoText, "(*)");
          }

          TextView momoView;
          if (holder == null) {
            momoView = null;
          } else {
            momoView = holder.methodName;
          }

          if (momoView != null) {
            momoView.setText(momoLabel);
          }
          break;
        case MERCHANTWALLET:
          // Same fee rule, using the wallet string. As the last case it needs no break.
          String walletText = ResourceUtils2.getString(lozi.loship_merchant.R.string.item_payment_method_wallet_merchant);
          boolean walletFree;
          if (this.paymentMethod.getFee() == 0.0D) {
            walletFree = true;
          } else {
            walletFree = false;
          }

          String walletLabel = walletText;
          if (!walletFree) {
            walletLabel = Intrinsics.stringPlus(walletText, "(*)");
          }

          if (holder == null) {
            titleView = null;
          } else {
            titleView = holder.methodName;
          }

          if (titleView != null) {
            titleView.setText(walletLabel);
          }
      }
    }

    // The icon shows the selection state on every bind, so a reused holder never keeps the
    // previous item's check.
    if (this.paymentMethod.isSelected()) {
      if (holder != null) {
        ImageView checkedIcon = holder.methodIcon;
        if (checkedIcon != null) {
          checkedIcon.setImageResource(lozi.loship_merchant.R.drawable.ic_check_circle);
        }
      }
    } else if (holder != null) {
      ImageView uncheckedIcon = holder.methodIcon;
      if (uncheckedIcon != null) {
        uncheckedIcon.setImageResource(lozi.loship_merchant.R.drawable.ic_check_circle_white);
      }
    }

    // Local Kotlin-style lambda with arity 0. invoke runs select and returns Unit, which is the
    // form ViewUtils.setOnClickAction takes.
    final class SelectAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
      SelectAction() {
        super(0);
      }

      @Override
      public Unit invoke() {
        this.select();
        return Unit.INSTANCE;
      }

      public final void select() {
        PaymentSelectionListener selectionListener = PaymentMethodItem.this.listener;
        if (selectionListener != null) {
          // Passes this item's own payment method, so the listener learns which row was tapped.
          selectionListener.onPaymentMethodSelected(PaymentMethodItem.this.paymentMethod);
        }

      }
    }

    View clickArea;
    if (holder == null) {
      clickArea = null;
    } else {
      // The whole item layout is the click target, not just the title or icon.
      clickArea = holder.itemLayout;
    }

    ViewUtils.setOnClickAction(clickArea, new SelectAction());
  }

  /**
   * The listener may be null. The payment method is checked non-null before it is
   * stored.
   */
  public PaymentMethodItem(PaymentFeeMethod mPaymentMethod,
      boolean forAds,
      PaymentSelectionListener listener) {
    super();
    Intrinsics.checkNotNullParameter(mPaymentMethod, "mPaymentMethod");
    this.paymentMethod = mPaymentMethod;
    this.forAds = forAds;
    this.listener = listener;
  }
}
