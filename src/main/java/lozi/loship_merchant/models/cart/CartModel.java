/*
 * Holds a merchant's cart: its dishes, merchant and supplier, pickup addresses, fee estimate,
 * payment method, invoice settings and routing data, and prices the whole order. Dishes enter
 * through three add methods or a bulk merging setter; some match lines by the dish's toString key
 * and others by id. The price methods all start from getDishesTotal, which applies each dish's
 * best promotion. They then add the cheaper shipping figure, extra fees, the payment-method fee
 * and finally the invoice surcharge. setMerchant and setSupplier copy eatery data into address
 * objects created with the cart.
 */
package lozi.loship_merchant.models.cart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ShippingFeeModel;
import lozi.loship_merchant.models.eatery.EateryInfoModel;
import lozi.loship_merchant.models.address.ShippingAddressModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.request.RouteStopParamDest;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.ship.model.ExtraFeesModel;
import lozi.ship.model.ShipServiceModel;

public class CartModel extends BaseModel {
    private EateryModel merchant;
    private EateryModel supplier;
    /**
     * Starts empty so the add and total methods can iterate without a null check; setDishes can
     * replace it with any list reference.
     */
    private List<DishModel> dishes = new ArrayList<>();
    private GroupDishModel groupDish;
    private PromotionModel promotion;
    /**
     * Created up front because setMerchant and setSupplier write into these objects instead of
     * replacing them.
     */
    private ShippingAddressModel merchantAddress = new ShippingAddressModel();
    private ShippingAddressModel supplierAddress = new ShippingAddressModel();
    /**
     * Defaults to cash on delivery, so calculateTotalPrice adds this method's fee even if no
     * method was ever chosen.
     */
    private PaymentFeeMethod paymentMethod = PaymentFeeMethod.DefaultCOD;
    private float distance;
    private EstimateOrderFee estimateOrderFee;
    private float paymentFee;
    private int losupplyDishSampleMaxQuantity;
    private String note;
    private int serviceId;
    private ShippingFeeModel shippingFee;
    private boolean isInvoice;
    private Integer invoiceId;
    private int invoiceValue;
    private RouteStopParamDest routeDest;
    private Integer sourceOrderId;
    private String nameReceiver;
    private int supplyId;
    private boolean isRecipientChanged;

    /**
     * Collapses lines whose toString is equal, keeping first-seen order through the LinkedHashMap.
     * For example, two equal lines with quantities 2 and 3 become one line of 5. The first
     * instance is the one kept and mutated, so the caller's element changes too.
     */
    private List<DishModel> doMergeDishes(List<DishModel> lst) {
        Map<String, DishModel> mapDish = new LinkedHashMap<>();
        for (int i = 0; i < lst.size(); i++) {
            DishModel dish = lst.get(i);
            String key = dish.toString();
            if (!mapDish.containsKey(key))
                mapDish.put(key, dish);
            else {
                int quantity = mapDish.get(key).getQuantity();
                mapDish.get(key).setQuantity(quantity + dish.getQuantity());
            }
        }

        List<DishModel> _lst = new ArrayList<>(mapDish.values());

        return _lst;

    }

    /**
     * Finds the line whose toString equals the new dish's. It copies the dish's name, price, fees,
     * image and customs onto that line but keeps the line's own quantity.
     */
    public void addDishBeNameDish(DishModel dish, int autoBuyId) {
        boolean isDishAdded = false;
        for (int i = 0; i < dishes.size(); i++) {
            if (dishes.get(i).toString().equals(dish.toString())) {
                dishes.get(i).setDescription(dish.getDescription());
                dishes.get(i).setId(dish.getId());
                dishes.get(i).setName(dish.getName());
                dishes.get(i).setAdditionalFee(dish.getAdditionalFee());
                dishes.get(i).setPrice(dish.getPrice());
                dishes.get(i).setImage(dish.getImage());
                dishes.get(i).setExtraGroupDish(dish.isExtraGroupDish());
                dishes.get(i).setCustoms(dish.getCustoms());
                dishes.get(i).setQuantity(dishes.get(i).getQuantity());
                // The eatery id is the autoBuyId by default. When autoBuyId is 0, the group dish's
                // eatery id replaces it if that id is nonzero. A dish appended as new keeps its
                // own eatery id.
                dishes.get(i).setEateryId(autoBuyId);

                if (dish.getGroupDish() != null) {
                    dishes.get(i).setGroupDish(dish.getGroupDish());
                    if (autoBuyId == 0 && dish.getGroupDish().getEateryId() != 0)
                        dishes.get(i).setEateryId(dish.getGroupDish().getEateryId());
                }
                isDishAdded = true;
                break;
            }
        }
        if (!isDishAdded) {
            dishes.add(dish);
        }
    }

    /**
     * Matches by id and replaces the quantity rather than adding to it. Setting 4 on a line
     * holding 2 leaves 4.
     */
    public void addDishQuantityWithMerging(DishModel dish) {
        boolean isDishAdded = false;
        for (int i = 0; i < dishes.size(); i++) {
            if (dishes.get(i).getId() == dish.getId()) {
                dishes.get(i).setQuantity(dish.getQuantity());
                isDishAdded = true;
                break;
            }
        }
        if (!isDishAdded) {
            dishes.add(dish);
        }
    }

    /**
     * Matches by toString and adds quantities, so a line of 2 plus an equal dish of 3 becomes 5. A
     * dish with no match is appended as a new line.
     */
    public void addDishWithMerging(DishModel dish) {
        boolean isDishAdded = false;
        for (int i = 0; i < dishes.size(); i++) {
            if (dishes.get(i).toString().equals(dish.toString())) {
                dishes.get(i).setQuantity(dishes.get(i).getQuantity() + dish.getQuantity());
                isDishAdded = true;
                break;
            }
        }
        if (!isDishAdded) {
            dishes.add(dish);
        }
    }

    public double calculateTotalPrice() {
        double price = 0;
        // dish(s) price
        price += getDishesTotal();

        double fee = 0;
        // shipping fee
        if (estimateOrderFee != null) {
            // Takes the lower of the quoted and actual shipping fee. With 20000 and 15000, 15000
            // is charged.
            double sf = estimateOrderFee.getShippingFee() < estimateOrderFee.getActualShippingFee()
                    ? estimateOrderFee.getShippingFee() : estimateOrderFee.getActualShippingFee();
            fee += sf;
        }

        // extra fee
        fee += getExtraFeesTotal();

        // payment fee
        if (paymentMethod != null) {
            // The fee comes from the payment method, not from the paymentFee field.
            fee += paymentMethod.getFee();
        }

        // Example: dishes 100000, shipping 15000, extras 5000 and a payment fee of 0 give 120000.
        // An invoiceValue of 10 then adds 10% of that sum, giving 132000.
        price += fee;

        // invoice surcharge applies to the whole total
        if (isInvoice)
            price += price * (invoiceValue / 100.0);

        return price;
    }


    public double calculateTotalPriceWithPromotion(PromotionModel promo) {
        // The discount is computed from the dishes total only but subtracted from the full total.
        // The result is floored at 0, so a 50000 discount on a 30000 total returns 0.
        double priceAfterReduce = calculateTotalPrice() - promo.getPromoPrice(getDishesTotal());
        if (priceAfterReduce < 0)
            priceAfterReduce = 0;
        return priceAfterReduce;

    }

    /**
     * Same as calculateTotalPrice but without the payment-method fee and the invoice surcharge.
     * The shipping amount is summed in a float before being added.
     */
    public double calculateTotalPriceWithoutDistanceFee() {
        double price = 0;
        // dish(s) price
        price += getDishesTotal();

        float sf = 0;
        // shipping fee
        if (estimateOrderFee != null) {
            sf += estimateOrderFee.getShippingFee() < estimateOrderFee.getActualShippingFee()
                    ? estimateOrderFee.getShippingFee() : estimateOrderFee.getActualShippingFee();
        }
        price += sf;

        // extra fee
        price += getExtraFeesTotal();

        return price;
    }

    public double getDiscount(PromotionModel promo) {
        return promo.getPromoPrice(getDishesTotal());
    }

    public List<DishModel> getDishes() {
        return dishes;
    }

    /**
     * For each line, asks the dish for its best promotion at the current quantity. The promotion's
     * value is passed into the price calculation only when one exists.
     */
    public double getDishesTotal() {
        double sumDishPrice = 0;
        for (DishModel dish : dishes) {
            PromotionCampaigns promoBest = dish.getTheBestPromotion(dish.getQuantity());
            if (promoBest == null)
                sumDishPrice += dish.getPriceWithAddtionalFee(dish.getQuantity());
            else
                sumDishPrice += dish.getPriceWithAddtionalFee(dish.getQuantity(), promoBest.getValue());
        }
        return sumDishPrice;
    }

    public float getDistance() {
        return distance;
    }

    public EstimateOrderFee getEstimateOrderFee() {
        return estimateOrderFee;
    }

    /**
     * Returns 0 when there is no shipping fee model or its extra-fee list is null or empty.
     */
    public double getExtraFeesTotal() {
        double fees = 0;
        if (shippingFee != null && shippingFee.getExtraFees() != null && shippingFee.getExtraFees().size() != 0) {
            for (ExtraFeesModel ef : shippingFee.getExtraFees()) {
                fees += ef.getValue();
            }
        }
        return fees;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public int getInvoiceValue() {
        return invoiceValue;
    }

    public int getLosupplyDishSampleMaxQuantity() {
        return losupplyDishSampleMaxQuantity;
    }

    public EateryModel getMerchant() {
        return merchant;
    }

    public ShippingAddressModel getMerchantAddress() {
        return merchantAddress;
    }

    public String getNote() {
        return note;
    }

    public float getPaymentFee() {
        return paymentFee;
    }

    public PaymentFeeMethod getPaymentMethod() {
        return paymentMethod;
    }

    public PromotionModel getPromotion() {
        return promotion;
    }

    public RouteStopParamDest getRouteDest() {
        return routeDest;
    }

    /**
     * Resolved from serviceId on every call, so it follows the latest setServiceId.
     */
    public ShipServiceModel getShipService() {
        return ShipServiceModel.getById(serviceId);
    }

    public ShippingFeeModel getShippingFee() {
        return shippingFee;
    }

    public Integer getSourceOrderId() {
        return sourceOrderId;
    }

    public EateryModel getSupplier() {
        return supplier;
    }

    public ShippingAddressModel getSupplierAddress() {
        return supplierAddress;
    }

    public int getSupplierId() {
        return supplyId;
    }

    /**
     * A null promotion yields the plain total, without the zero floor.
     */
    public double getTotalPriceWithPromotion(PromotionModel promo) {
        return promo != null ? calculateTotalPriceWithPromotion(promo) : calculateTotalPrice();
    }

    /**
     * Compares by id only, so two customised variants of the same dish count as already existing.
     */
    public boolean isDishExisted(DishModel dish) {
        if (dish == null || dishes == null) return false;
        for (int i = 0; i < dishes.size(); i++) {
            if (dishes.get(i) != null && dishes.get(i).getId() == dish.getId())
                return true;
        }
        return false;
    }

    public boolean isInvoice() {
        return isInvoice;
    }

    public boolean isRecipientChanged() {
        return isRecipientChanged;
    }

    /**
     * Removes the first line with the same id and reports whether one was found.
     */
    public boolean removeDish(DishModel dish) {
        if (dishes == null)
            return false;
        for (int i = 0; i < dishes.size(); i++) {
            if (dish.getId() == dishes.get(i).getId()) {
                dishes.remove(i);
                return true;
            }
        }
        return false;
    }

    public void setDishes(List<DishModel> dishes) {
        this.dishes = dishes;
    }

    /**
     * Merges equal lines through doMergeDishes before storing the result, so the cart gets a new
     * list.
     */
    public void setDishesWithMerging(List<DishModel> dishes) {
        this.dishes = doMergeDishes(dishes);
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEstimateOrderFee(EstimateOrderFee estimateOrderFee) {
        this.estimateOrderFee = estimateOrderFee;
    }

    public void setInvoice(boolean invoice) {
        isInvoice = invoice;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceValue(int invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public void setLosupplyDishSampleMaxQuantity(int losupplyDishSampleMaxQuantity) {
        this.losupplyDishSampleMaxQuantity = losupplyDishSampleMaxQuantity;
    }

    public void setMerchant(EateryModel merchant) {
        this.merchant = merchant;
        // The merchant's address must be non-null because its full text is read directly.
        this.merchantAddress.setAddress(merchant.getAddress().getFull());
        this.merchantAddress.setLatitude(merchant.getLatitude());
        this.merchantAddress.setLongitude(merchant.getLongitude());
        // Name and phone are kept only when merchantAddress reports a changed recipient and
        // already holds a non-empty phone. Otherwise they are overwritten with the merchant's.
        // This reads the address's own flag, not the cart's isRecipientChanged field.
        if (!merchantAddress.isRecipientChanged() || merchantAddress.getPhoneNumber() == null ||
                merchantAddress.getPhoneNumber() == null || merchantAddress.getPhoneNumber().isEmpty() ||
                merchantAddress.getPhoneNumber().isEmpty()) {
            this.merchantAddress.setName(merchant.getName());
            this.merchantAddress.setPhoneNumber(merchant.getPhoneNumber());

        }
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaymentFee(float paymentFee) {
        this.paymentFee = paymentFee;
    }

    public void setPaymentMethod(PaymentFeeMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPromotion(PromotionModel promotion) {
        this.promotion = promotion;
    }

    public void setRecipientChanged(boolean recipientChanged) {
        isRecipientChanged = recipientChanged;
    }

    public void setRouteDest(RouteStopParamDest routeDest) {
        this.routeDest = routeDest;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setShippingFee(EateryInfoModel detailModel) {
        // Replaces the shipping-fee model, which getExtraFeesTotal reads, with one parsed from the
        // eatery detail.
        shippingFee = ShippingFeeModel.parse(detailModel);
    }

    public void setSourceOrderId(Integer sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public void setSupplier(EateryModel supplier) {
        this.supplier = supplier;
        // Unlike setMerchant, this always overwrites the name and phone with the supplier's.
        this.supplierAddress.setAddress(supplier.getAddress().getFull());
        this.supplierAddress.setLatitude(supplier.getLatitude());
        this.supplierAddress.setLongitude(supplier.getLongitude());
        this.supplierAddress.setName(supplier.getName());
        this.supplierAddress.setPhoneNumber(supplier.getPhoneNumber());
    }

    public void setSupplierId(int supplierId) {
        this.supplyId = supplierId;
    }
}
