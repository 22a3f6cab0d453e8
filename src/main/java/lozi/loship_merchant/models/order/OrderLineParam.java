/*
 * Pairs a dish id with the quantity ordered. Both are set through the constructor and can be
 * changed later by setters.
 */
package lozi.loship_merchant.models.order;

public class OrderLineParam {
    private int dishId;
    /**
     * No range check is made, so zero or negative quantities are stored as given.
     */
    private int dishQuantity;

    public OrderLineParam(int dishId, int dishQuantity) {
        this.dishId = dishId;
        this.dishQuantity = dishQuantity;
    }

    public int getDishId() {
        return dishId;
    }

    public int getDishQuantity() {
        return dishQuantity;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public void setDishQuantity(int dishQuantity) {
        this.dishQuantity = dishQuantity;
    }
}
