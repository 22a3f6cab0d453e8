/*
 * Gathers what is needed to place an order: buyer eatery, contact and address, payment data, order
 * lines, note and promotion code, delivery distance and routes, invoice choices, and optional
 * links such as a source order. Each field has a plain getter and setter with no checks and no
 * defaults beyond Java's, so nothing here validates input.
 */
package lozi.loship_merchant.models.order;

import java.util.List;

import lozi.loship_merchant.models.request.RouteParam;
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest;

public class OrderParam {
    private int buyerEateryId;
    private String name;
    private String phone;
    private String districtId;
    private String address;
    /**
     * A bank code sits both here and inside payment. They are separate fields, so setting one
     * leaves the other unchanged.
     */
    private String bankCode;
    private CreateOrderPaymentData payment;
    private int distance;
    private boolean isInvoice;
    private List<OrderLineParam> lines;
    private String note;
    private String promotionCode;
    /**
     * Boxed so the value can be null, meaning not given, as with eateryInvoiceId and
     * sourceOrderId. getConfirmed can return null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean isConfirmed;
    private Integer eateryInvoiceId;
    private MomoPaymentRequest momoPaymentApp;
    private RouteParam routes;
    private Integer sourceOrderId;
    private String trackingData;
    /**
     * A primitive, so an unset value reads as false rather than null, unlike isConfirmed.
     */
    private boolean buyInSameBranch;

    public String getAddress() {
        return address;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBuyerEateryId() {
        return buyerEateryId;
    }

    public Boolean getConfirmed() {
        return isConfirmed;
    }

    public int getDistance() {
        return distance;
    }

    public String getDistrictId() {
        return districtId;
    }

    public Integer getEateryInvoiceId() {
        return eateryInvoiceId;
    }

    public List<OrderLineParam> getLines() {
        return lines;
    }

    public MomoPaymentRequest getMomoPaymentApp() {
        return momoPaymentApp;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public CreateOrderPaymentData getPayment() {
        return payment;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public RouteParam getRoutes() {
        return routes;
    }

    public Integer getSourceOrderId() {
        return sourceOrderId;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public boolean isBuyInSameBranch() {
        return buyInSameBranch;
    }

    public boolean isInvoice() {
        return isInvoice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBuyInSameBranch(boolean buyInSameBranch) {
        this.buyInSameBranch = buyInSameBranch;
    }

    public void setBuyerEateryId(int buyerEateryId) {
        this.buyerEateryId = buyerEateryId;
    }

    public void setConfirmed(Boolean confirmed) {
        isConfirmed = confirmed;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEateryInvoiceId(Integer eateryInvoiceId) {
        this.eateryInvoiceId = eateryInvoiceId;
    }

    public void setInvoice(boolean invoice) {
        isInvoice = invoice;
    }

    /**
     * Stores the caller's list reference without copying. Later changes to that list show up here,
     * and getLines hands back the same list.
     */
    public void setLines(List<OrderLineParam> lines) {
        this.lines = lines;
    }

    public void setMomoPaymentApp(MomoPaymentRequest momoPaymentApp) {
        this.momoPaymentApp = momoPaymentApp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPayment(CreateOrderPaymentData payment) {
        this.payment = payment;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setRoutes(RouteParam routes) {
        this.routes = routes;
    }

    public void setSourceOrderId(Integer sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }
}
