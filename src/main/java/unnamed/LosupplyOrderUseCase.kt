package unnamed

import io.reactivex.Observable
import lozi.loship_merchant.models.cart.CartModel

/**
 * The LoSupply orders being put together on this device: the carts CheckoutCache keeps (one a
 * supplier), read when the checkout opens.
 */
class LosupplyOrderUseCase private constructor() {

    /** The saved carts; empty when there is none. */
    fun getOrders(): Observable<List<CartModel>> =
        Observable.fromCallable { listOfNotNull(CheckoutCache.getInstance().cart) }

    companion object {
        private var instance: LosupplyOrderUseCase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LosupplyOrderUseCase = instance ?: LosupplyOrderUseCase().also { instance = it }
    }
}
