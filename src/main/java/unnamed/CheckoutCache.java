/*
 * Keeps no checkout state in memory. The cart, the confirmed-call model and the payment fee method
 * are all read from and written to LoshipPreferences, through one lazily created shared instance.
 * selectSupplier ties the stored cart to a single supplier id.
 */
package unnamed;

import javax.annotation.Nullable;

import lozi.loship_merchant.models.ConfirmedCheckModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

public class CheckoutCache {

    public static CheckoutCache instance;

    public static CheckoutCache getInstance() {
        if (instance == null) {
            instance = new CheckoutCache();
        }
        return instance;
    }

    /**
     * Clears the stored carts and the confirmed-call entry; the saved payment fee method is left
     * in place.
     */
    public void reset() {
        LoshipPreferences.requireInstance().clearCarts();
        clearAll();
    }

    public int getSupplierId2() {
        if (getCart() == null) return 0;
        return getCart().getSupplierId();
    }

    /**
     * A saved cart for supplier 5 is kept when 5 is selected, while selecting 7 saves a new empty
     * CartModel for 7 in its place. A cart whose supplier id is 0 is always replaced.
     */
    public void selectSupplier(final int supplierId) {
        CartModel cart = getCart();
        if (cart == null || cart.getSupplierId() == 0 || cart.getSupplierId() != supplierId) {
            cart = new CartModel();
            cart.setSupplierId(supplierId);
            setCart(cart);
        }
    }

    /**
     * Only the confirmed-call entry is cleared here; the cart survives unless reset() is used.
     */
    public void clearAll() {
        LoshipPreferences.requireInstance().clearNeedConfirmedCall();
    }

    public CartModel getCart() {
        CartModel cartModel = LoshipPreferences.requireInstance().getCarts();
        return cartModel == null ? null : cartModel;
    }

    public ConfirmedCheckModel getConfirmedCheck() {
        return LoshipPreferences.requireInstance().getNeedConfirmedCall();
    }

    public Boolean getSwitchState() {
        return LoshipPreferences.requireInstance().hasNeedConfirmedCall();
    }

    public void setConfirmedCheck(final ConfirmedCheckModel model) {
        LoshipPreferences.requireInstance().saveConfirmedCall(model);
    }

    public void setCart(final CartModel cartModel) {
        LoshipPreferences.requireInstance().saveCarts(cartModel);
    }

    public void setPaymentFeeMethod(final PaymentFeeMethod paymentFeeMethod) {
        LoshipPreferences.requireInstance().savePaymentFeeMethod(paymentFeeMethod);
    }

    @Nullable
    public PaymentFeeMethod getPaymentFeeMethod() {
        return LoshipPreferences.requireInstance().getPaymentFeeMethod();
    }

    public CartModel getLoshipCart() {
        return getCart();
    }
}
