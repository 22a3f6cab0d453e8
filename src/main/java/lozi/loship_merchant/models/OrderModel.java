/*
 * Holds one order as the merchant app sees it: customer contact, lines, status, timestamps, fee
 * and commission amounts, payment and refund data, shipper, eatery, rating permissions and export
 * state. Most members are plain getters and setters over fields whose names, or the given
 * @SerializedName keys, are the JSON keys Gson maps. A few methods combine several fields: the
 * money to collect is summed from the fee fields, success depends on the paylater flag and status,
 * and pickup readiness and QR auto-scan both check status first. Shipping logs are exposed only
 * after mapping into report cards.
 */
package lozi.loship_merchant.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.order_report_card.OrderReportCard;
import lozi.loship_merchant.models.order_report_card.OrderReportCardMapperKt;
import lozi.loship_merchant.models.order_report_card.ShippingLogResponse;
import lozi.loship_merchant.models.qr_export.ExportStatus;
import lozi.loship_merchant.models.request.RouteParam;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCard;
import lozi.payment.payment_sdk.domain.entities.payments.refund.PaymentRefundInfo;
import lozi.ship.model.PaymentStatus;
import lozi.ship.model.defination.ShipServiceName;

public class OrderModel extends BaseModel {

    private int id;
    private String code;

    private List<LineModel> lines;
    private String name;
    private String note;
    private String address;
    private String phone;
    /**
     * Checked by isNeedAutoScanQRCodeExport (CANCEL), isOrderReadyToPickup (PURCHASING) and
     * isOrderSuccess (DONE, RETURN, DELIVERYING for paylater orders); a null status matches none
     * of these.
     */
    private OrderStatus status;
    private String createdAt;
    private String assignedAt;

    private String cancelAt;

    private String cancelNote;
    private String doneAt;
    private String returnedAt;

    private PaymentStatus paymentStatus;

    private String willBeDeliveredAt;
    private String processedAt;
    private String purchasedAt;
    /**
     * For orders that are not merchant paylater, this flag alone decides isOrderSuccess.
     */
    private boolean isBillValuePaid;
    private boolean isRequireRefund;
    private boolean isRefund;
    private boolean isCancellable;
    private String canBeReportedUntil;
    private double shippingFee; //phi ship
    private double rawshippingFee;
    private double actualShippingFee;
    private double discount; //giam gia
    private double parkingFee;
    /**
     * Item total, one of the five terms summed by getMoneyCollected together with shipping,
     * parking, additional fees and discount.
     */
    private double total;
    private float distance;
    private double income;
    /**
     * Returned by both getCommission and getTotalCommissionValue.
     */
    private double totalCommissionValue;
    private double totalCommissionPaylaterMerchantValue;
    private double taxValue;
    private double billValue;
    /**
     * Any value above zero makes isEnableCommissionVAT true; zero or a negative value turns it
     * off.
     */
    private double commissionVatFee; // phi noi gia VAT
    private double totalAdditionalFee;
    private double totalMerchantFee;
    private double totalUserFee;
    private double totalPaylaterMerchantFee;
    private int totalUserFeeFirst;
    private double merchantDiscount;
    private int eateryId;
    private int shipperId;
    private PromotionModel promotion;
    private String promotionCode;
    /**
     * Read as is by isReadyToPickup, but by isOrderReadyToPickup only while status is PURCHASING.
     */
    private boolean readyToPickup;
    private RouteParam routes;
    /**
     * Counts as present in existHangingOrder only when it carries a non-empty note.
     */
    private HangingOrder hangingOrder;
    /**
     * Filled from the JSON key ratingByMerchant, not from rating.
     */
    @SerializedName("ratingByMerchant")
    private OrderRatingModel rating;
    private String districtId;
    private String shipperNote;

    private boolean isFirstTimeEateryOrder;
    private boolean isConfirmWithUserByShipper;

    private boolean canAddMerchantRating;
    private boolean canEditMerchantRating;
    private boolean canDeleteMerchantRating;

    private EaterySojuModel eatery;
    private ShipperModel shipper;


    private ShipServiceName serviceName;
    private BankModel paymentBank;
    /**
     * May be null; getPaymentMethod then reports PaymentMethodName.UNKNOW instead.
     */
    private PaymentMethodName paymentMethod;
    private PaymentCard paymentCard;
    private boolean isInvoice;
    private PaymentRefundInfo paymentRefundInfo;
    private PartialPaymentRefundInfo partialPaymentRefundInfo;


    private int paymentFee;
    private String managerNote;
    /**
     * Switches isOrderSuccess between the status rule and the bill-paid rule, and alone decides
     * isOrderReceivedLater.
     */
    private boolean isMerchantPaylaterOrder;
    private boolean isMerchantCommissionPaylaterOrder;
    private MerchantRatingModel merchantRating;
    /**
     * A null value is treated like PROCESSING by isNotExported.
     */
    private ExportStatus exportStatus;
    private boolean isViewWareHouseManager;

    /**
     * Raw logs from the order data; callers see them only as report cards through
     * getOrderReportCards.
     */
    private List<ShippingLogResponse> shippingLogs;

    @Expose
    @SerializedName("extraFees")
    private List<ExtraFee> extraFeeModel;

    /**
     * True only when a hanging order exists and its note has at least one character;
     * TextUtils.isEmpty also treats null as empty, so a null note and an empty note both give
     * false.
     */
    public boolean existHangingOrder() {
        if (hangingOrder == null) {
            return false;
        }
        if (hangingOrder.getNote() == null) {
            return false;
        }

        return !TextUtils.isEmpty(hangingOrder.getNote());
    }

    public double getActualShippingFee() {
        return actualShippingFee;
    }


    public String getAddress() {
        return address;
    }

    public String getAssignedAt() {
        return assignedAt;
    }

    public double getBillValue() {
        return billValue;
    }

    public String getCanBeReportedUntil() {
        return canBeReportedUntil;
    }

    public String getCancelAt() {
        return cancelAt;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public String getCode() {
        return code;
    }

    /**
     * Same value as getTotalCommissionValue, since both read totalCommissionValue.
     */
    public double getCommission() {
        return totalCommissionValue;
    }

    public double getCommissionVatFee() {
        return commissionVatFee;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getDiscount() {
        return discount;
    }

    public float getDistance() {
        return distance;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDoneAt() {
        return doneAt;
    }

    public EaterySojuModel getEatery() {
        return eatery;
    }

    public int getEateryId() {
        return eateryId;
    }


    public ExportStatus getExportStatus() {
        return exportStatus;
    }

    public List<ExtraFee> getExtraFeeModel() {
        return extraFeeModel;
    }

    public HangingOrder getHangingOrder() {
        return hangingOrder;
    }

    public int getId() {
        return id;
    }

    public double getIncome() {
        return income;
    }

    public List<LineModel> getLines() {
        return lines;
    }

    public String getManagerNote() {
        return managerNote;
    }

    public double getMerchantDiscount() {
        return merchantDiscount;
    }

    public MerchantRatingModel getMerchantRating() {
        return merchantRating;
    }

    /**
     * Adds total, shipping, parking and additional fees, subtracts discount, and floors the result
     * at zero. Example: total 50000, shipping 15000, parking 0, additional 5000 and discount 80000
     * give -10000, so 0 is returned; with discount 20000 the result is 50000. merchantDiscount,
     * taxValue and paymentFee take no part in it.
     */
    public double getMoneyCollected() {
        double value = this.total + this.shippingFee + this.parkingFee + this.totalAdditionalFee - this.discount;

        if (value < 0) {
            return 0;
        }

        return value;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    /**
     * Maps shippingLogs in two steps through the Kotlin mapper, first into shipping logs and then
     * into report cards, on every call.
     */
    public List<OrderReportCard> getOrderReportCards() {
        return OrderReportCardMapperKt.toOrderReportCards(OrderReportCardMapperKt.toShippingLogs(shippingLogs));
    }

    public double getParkingFee() {
        return parkingFee;
    }


    public PartialPaymentRefundInfo getPartialPaymentRefundInfo() {
        return partialPaymentRefundInfo;
    }

    public BankModel getPaymentBank() {
        return paymentBank;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public int getPaymentFee() {
        return paymentFee;
    }

    /**
     * Never returns null: a missing method becomes PaymentMethodName.UNKNOW, so callers can switch
     * on the result without a null check.
     */
    public PaymentMethodName getPaymentMethod() {
        if (this.paymentMethod == null) {
            return PaymentMethodName.UNKNOW;
        }
        return this.paymentMethod;
    }

    public PaymentRefundInfo getPaymentRefundInfo() {
        return paymentRefundInfo;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getProcessedAt() {
        return processedAt;
    }

    public PromotionModel getPromotion() {
        return promotion;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public double getPromotionValueByEatery() {
        if (promotion != null) {
            if (promotion.isPromotedByEatery()) {
                switch (promotion.getPromotionType()) {
                    case DIRECT:
                    case PERCENT:
                    default:
                        break;
                }
            }
        }
        return 0;
    }

    public String getPurchasedAt() {
        return purchasedAt;
    }

    public OrderRatingModel getRating() {
        return rating;
    }

    public double getRawshippingFee() {
        return rawshippingFee;
    }

    public String getReturnedAt() {
        return returnedAt;
    }

    public RouteParam getRoutes() {
        return routes;
    }

    public ShipServiceName getServiceName() {
        return serviceName;
    }

    public ShipperModel getShipper() {
        return shipper;
    }

    public int getShipperId() {
        return shipperId;
    }

    public String getShipperNote() {
        return shipperNote;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public double getTaxValue() {
        return taxValue;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalAdditionalFee() {
        return totalAdditionalFee;
    }

    public double getTotalCommissionPaylaterMerchantValue() {
        return totalCommissionPaylaterMerchantValue;
    }

    public double getTotalCommissionValue() {
        return totalCommissionValue;
    }

    public double getTotalMerchantFee() {
        return totalMerchantFee;
    }

    public double getTotalPaylaterMerchantFee() {
        return totalPaylaterMerchantFee;
    }

    public double getTotalUserFee() {
        return totalUserFee;
    }

    public int getTotalUserFeeFirst() {
        return totalUserFeeFirst;
    }

    public String getWillBeDeliveredAt() {
        return willBeDeliveredAt;
    }

    public boolean isBillValuePaid() {
        return isBillValuePaid;
    }

    public boolean isCanAddMerchantRating() {
        return canAddMerchantRating;
    }

    public boolean isCanDeleteMerchantRating() {
        return canDeleteMerchantRating;
    }

    public boolean isCanEditMerchantRating() {
        return canEditMerchantRating;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public boolean isConfirmWithUserByShipper() {
        return isConfirmWithUserByShipper;
    }

    public boolean isEnableCommissionVAT() {
        return this.commissionVatFee > 0;
    }

    public boolean isFirstTimeEateryOrder() {
        return isFirstTimeEateryOrder;
    }

    public boolean isInvoice() {
        return isInvoice;
    }

    public boolean isMerchantCommissionPaylaterOrder() {
        return isMerchantCommissionPaylaterOrder;
    }

    public boolean isMerchantPaylaterOrder() {
        return isMerchantPaylaterOrder;
    }


    /**
     * False for cancelled orders and when lines is null; otherwise true as soon as one line asks
     * for QR auto-scan, stopping at the first such line. An empty list gives false. Each element
     * must be non-null, because the loop calls a method on it.
     */
    public boolean isNeedAutoScanQRCodeExport() {
        if (status == OrderStatus.CANCEL) return false;
        if (lines == null) return false;
        boolean isNeedAutoScan = false;
        for (LineModel lineModel : lines) {
            if (lineModel.isNeedAutoScanQRCode()) {
                isNeedAutoScan = true;
                break;
            }
        }
        return isNeedAutoScan;
    }

    /**
     * True when exportStatus is null or PROCESSING; any other status counts as exported.
     */
    public boolean isNotExported() {
        if (exportStatus == null) return true;
        return exportStatus == ExportStatus.PROCESSING;
    }

    /**
     * Unlike isReadyToPickup, this reports the flag only while the order is PURCHASING; in any
     * other status, null included, it is false even when readyToPickup is true.
     */
    public boolean isOrderReadyToPickup() {
        if (status != OrderStatus.PURCHASING) {
            return false;
        }
        return readyToPickup;
    }

    /**
     * Gives the same answer as isMerchantPaylaterOrder.
     */
    public boolean isOrderReceivedLater() {
        if (isMerchantPaylaterOrder) {
            return true;
        }
        return false;
    }

    /**
     * For merchant paylater orders, success follows status: DONE, RETURN or DELIVERYING give true,
     * and anything else, null included, falls through to the final false. Other orders return
     * isBillValuePaid directly, so status is ignored for them. Example: a paylater order with
     * isBillValuePaid true but status CANCEL gives false.
     */
    public boolean isOrderSuccess() {
        if (isMerchantPaylaterOrder) {
            //neu la don paylater
            if (this.status == OrderStatus.DONE
                    || this.status == OrderStatus.RETURN
                    || this.status == OrderStatus.DELIVERYING) {
                return true;
            }
        } else {
            return this.isBillValuePaid;
        }

        return false;
    }

    public boolean isReadyToPickup() {
        return readyToPickup;
    }


    public boolean isRefund() {
        return isRefund;
    }

    public boolean isRequireRefund() {
        return isRequireRefund;
    }


    public boolean isViewWareHouseManager() {
        return isViewWareHouseManager;
    }

    public void setActualShippingFee(double actualShippingFee) {
        this.actualShippingFee = actualShippingFee;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssignedAt(String assignedAt) {
        this.assignedAt = assignedAt;
    }

    public void setBillValue(double billValue) {
        this.billValue = billValue;
    }

    public void setBillValuePaid(boolean billValuePaid) {
        isBillValuePaid = billValuePaid;
    }

    public void setCanAddMerchantRating(boolean canAddMerchantRating) {
        this.canAddMerchantRating = canAddMerchantRating;
    }

    public void setCanBeReportedUntil(String canBeReportedUntil) {
        this.canBeReportedUntil = canBeReportedUntil;
    }

    public void setCanDeleteMerchantRating(boolean canDeleteMerchantRating) {
        this.canDeleteMerchantRating = canDeleteMerchantRating;
    }

    public void setCanEditMerchantRating(boolean canEditMerchantRating) {
        this.canEditMerchantRating = canEditMerchantRating;
    }

    public void setCancelAt(String cancelAt) {
        this.cancelAt = cancelAt;
    }

    public void setCancelNote(String cancelNote) {
        this.cancelNote = cancelNote;
    }

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommissionVatFee(double commissionVatFee) {
        this.commissionVatFee = commissionVatFee;
    }

    public void setConfirmWithUserByShipper(boolean confirmWithUserByShipper) {
        isConfirmWithUserByShipper = confirmWithUserByShipper;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDoneAt(String doneAt) {
        this.doneAt = doneAt;
    }

    public void setEatery(EaterySojuModel eatery) {
        this.eatery = eatery;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setExportStatus(ExportStatus exportStatus) {
        this.exportStatus = exportStatus;
    }

    public void setExtraFeeModel(List<ExtraFee> extraFeeModel) {
        this.extraFeeModel = extraFeeModel;
    }

    public void setFirstTimeEateryOrder(boolean firstTimeEateryOrder) {
        isFirstTimeEateryOrder = firstTimeEateryOrder;
    }

    public void setHangingOrder(HangingOrder hangingOrder) {
        this.hangingOrder = hangingOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setInvoice(boolean invoice) {
        isInvoice = invoice;
    }

    /**
     * Writes the same field as setViewWareHouseManager.
     */
    public void setIsViewFromWareHouseManger(boolean viewFromWareHouseManger) {
        isViewWareHouseManager = viewFromWareHouseManger;
    }


    public void setLines(List<LineModel> lines) {
        this.lines = lines;
    }

    public void setManagerNote(String managerNote) {
        this.managerNote = managerNote;
    }

    public void setMerchantCommissionPaylaterOrder(boolean merchantCommissionPaylaterOrder) {
        isMerchantCommissionPaylaterOrder = merchantCommissionPaylaterOrder;
    }

    public void setMerchantDiscount(double merchantDiscount) {
        this.merchantDiscount = merchantDiscount;
    }

    public void setMerchantPaylaterOrder(boolean merchantPaylaterOrder) {
        isMerchantPaylaterOrder = merchantPaylaterOrder;
    }

    public void setMerchantRating(MerchantRatingModel merchantRating) {
        this.merchantRating = merchantRating;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParkingFee(double parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setPartialPaymentRefundInfo(PartialPaymentRefundInfo partialPaymentRefundInfo) {
        this.partialPaymentRefundInfo = partialPaymentRefundInfo;
    }

    public void setPaymentBank(BankModel paymentBank) {
        this.paymentBank = paymentBank;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public void setPaymentFee(int paymentFee) {
        this.paymentFee = paymentFee;
    }

    /**
     * Null may be stored here; the getter then reports UNKNOW.
     */
    public void setPaymentMethod(PaymentMethodName paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentRefundInfo(PaymentRefundInfo paymentRefundInfo) {
        this.paymentRefundInfo = paymentRefundInfo;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcessedAt(String processedAt) {
        this.processedAt = processedAt;
    }

    public void setPromotion(PromotionModel promotion) {
        this.promotion = promotion;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPurchasedAt(String purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public void setRating(OrderRatingModel rating) {
        this.rating = rating;
    }

    public void setRawshippingFee(double rawshippingFee) {
        this.rawshippingFee = rawshippingFee;
    }

    public void setReadyToPickup(boolean readyToPickup) {
        this.readyToPickup = readyToPickup;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public void setRequireRefund(boolean requireRefund) {
        isRequireRefund = requireRefund;
    }

    public void setReturnedAt(String returnedAt) {
        this.returnedAt = returnedAt;
    }

    public void setRoutes(RouteParam routes) {
        this.routes = routes;
    }

    public void setServiceName(ShipServiceName serviceName) {
        this.serviceName = serviceName;
    }

    public void setShipper(ShipperModel shipper) {
        this.shipper = shipper;
    }

    public void setShipperId(int shipperId) {
        this.shipperId = shipperId;
    }

    public void setShipperNote(String shipperNote) {
        this.shipperNote = shipperNote;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * A new status changes what isOrderSuccess, isOrderReadyToPickup and
     * isNeedAutoScanQRCodeExport return, since each reads it on every call.
     */
    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public void setTaxValue(double taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * getMoneyCollected reads total directly, so changing it changes the amount to collect on the
     * next call.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalAdditionalFee(double totalAdditionalFee) {
        this.totalAdditionalFee = totalAdditionalFee;
    }

    public void setTotalCommissionPaylaterMerchantValue(double totalCommissionPaylaterMerchantValue) {
        this.totalCommissionPaylaterMerchantValue = totalCommissionPaylaterMerchantValue;
    }

    public void setTotalCommissionValue(double totalCommissionValue) {
        this.totalCommissionValue = totalCommissionValue;
    }

    public void setTotalMerchantFee(double totalMerchantFee) {
        this.totalMerchantFee = totalMerchantFee;
    }

    public void setTotalPaylaterMerchantFee(double totalPaylaterMerchantFee) {
        this.totalPaylaterMerchantFee = totalPaylaterMerchantFee;
    }

    public void setTotalUserFee(double totalUserFee) {
        this.totalUserFee = totalUserFee;
    }

    public void setTotalUserFeeFirst(int totalUserFeeFirst) {
        this.totalUserFeeFirst = totalUserFeeFirst;
    }

    /**
     * Writes the same field as setIsViewFromWareHouseManger; the value is read back through
     * isViewWareHouseManager.
     */
    public void setViewWareHouseManager(boolean viewWareHouseManager) {
        isViewWareHouseManager = viewWareHouseManager;
    }

    public void setWillBeDeliveredAt(String willBeDeliveredAt) {
        this.willBeDeliveredAt = willBeDeliveredAt;
    }
}
