/*
 * Models a closed set of cart check outcomes as an abstract class with three final nested
 * subtypes. The no-argument constructor is private and only reachable through the marker
 * constructor, so the nested classes are the usual subtypes. Each subtype rejects a null cart
 * through Intrinsics.checkNotNullParameter but does not keep the cart. Only CartHaveDishRemove
 * carries data: the names of removed dishes.
 */
package lozi.loship_merchant.models.cart;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CartStatus {
    private CartStatus() {

    }

    /**
     * The cart model is passed to Intrinsics.checkNotNullParameter but not stored, so this status carries no data.
     */
    public static final class CartOK extends CartStatus {
        public CartOK(CartModel cartModel) {
            super(null);
            Intrinsics.checkNotNullParameter(cartModel, "cartModel");
        }


    }

    public static final class CartHaveDishRemove extends CartStatus {
        /**
         * Names of the dishes removed from the cart, set in the constructor and never null after
         * construction.
         */
        private List<String> listNameDishRemove;

        public CartHaveDishRemove(CartModel cartModel, List<String> listNameDishRemove) {
            super(null);
            Intrinsics.checkNotNullParameter(cartModel, "cartModel");
            Intrinsics.checkNotNullParameter(listNameDishRemove, "listNameDishRemove");
            this.listNameDishRemove = listNameDishRemove;
        }

        public final List<String> getListNameDishRemove() {
            return listNameDishRemove;
        }

        public final void setListNameDishRemove(List<String> list) {
            // Rejects a null list the same way the constructor does, so the getter never returns
            // null.
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            listNameDishRemove = list;
        }

    }

    /**
     * The cart model is passed to Intrinsics.checkNotNullParameter but not stored. This status carries no data.
     */
    public static final class CartDontHaveDish extends CartStatus {


        public CartDontHaveDish(CartModel cartModel) {
            super(null);
            Intrinsics.checkNotNullParameter(cartModel, "cartModel");

        }

    }

    /**
     * Every nested subtype reaches the private constructor through this one by calling
     * super(null).
     */
    public CartStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
