/*
 * Collects the fields of an ads order: eatery, register package, start time, dish, keywords, extra
 * categories and extra packages, promotion and announcement ids, and payment data, either generic
 * or for the MoMo app. Each field is set on its own. setAdditionalCategories returns this, so
 * calls to it can be chained. The boxed Integer fields stay null until set, while the int fields
 * default to 0.
 */
package lozi.loship_merchant.models.ads;

import java.util.List;

import lozi.loship_merchant.models.order.CreateOrderPaymentData;
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest;

public class AdsOrderParam {
    /**
     * Held as an array; the setter stores the array it is given and the getter returns that same
     * array.
     */
    private AdditionalAdLineRequest[] additionalAdPackages;
    private List<Integer> additionalCategories;
    private Integer announcementId;
    private Integer dishId;
    private int eateryId;
    private String[] keywords;
    private MomoPaymentRequest momoPaymentApp;
    private CreateOrderPaymentData payment;
    private Integer promotionCampaignId;
    private Integer promotionId;
    private int registerPackageId;
    /**
     * Read and written through getStartDate and setStartDate; as an int, any value must fit in 32
     * bits.
     */
    private int startTime;

    public int getEateryId() {
        return this.eateryId;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public int getStartDate() {
        return this.startTime;
    }

    public void setStartDate(int startTime) {
        this.startTime = startTime;
    }

    public String[] getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public int getDishId() {
        // Unboxes to 0 when no dish was set, so here an unset dish cannot be told apart from id 0.
        return this.dishId == null ? 0 : this.dishId;
    }

    public void setDishId(int dishId) {
        // The int is autoboxed, so after any call to this setter the field is non-null.
        this.dishId = dishId;
    }

    public List<Integer> getAdditionalCategories() {
        return this.additionalCategories;
    }

    public Integer getPromotionId() {
        return this.promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPromotionCampaignId() {
        return this.promotionCampaignId;
    }

    public void setPromotionCampaignId(Integer promotionCampaignId) {
        this.promotionCampaignId = promotionCampaignId;
    }

    public CreateOrderPaymentData getPayment() {
        return this.payment;
    }

    public void setPayment(CreateOrderPaymentData createOrderPaymentData) {
        this.payment = createOrderPaymentData;
    }

    public MomoPaymentRequest getMomoPaymentApp() {
        return this.momoPaymentApp;
    }

    public void setMomoPaymentApp(MomoPaymentRequest momoPaymentRequest) {
        this.momoPaymentApp = momoPaymentRequest;
    }

    public int getRegisterPackageId() {
        return this.registerPackageId;
    }

    public void setRegisterPackageId(int registerPackageId) {
        this.registerPackageId = registerPackageId;
    }

    public Integer getAnnouncementId() {
        return this.announcementId;
    }

    public void setAnnouncementId(Integer announcementId) {
        this.announcementId = announcementId;
    }

    public AdditionalAdLineRequest[] getAdditionalAdPackages() {
        return this.additionalAdPackages;
    }

    public void setAdditionalAdPackages(AdditionalAdLineRequest[] additionalAdLineRequests) {
        this.additionalAdPackages = additionalAdLineRequests;
    }

    public AdsOrderParam setAdditionalCategories(List<Integer> additionalCategories) {
        this.additionalCategories = additionalCategories;
        return this;
    }

    @Override
    public String toString() {
        // Only the payment, the MoMo request, the package id, the eatery and the start time
        // appear, with the start time labelled startTime; keywords, dish, categories, promotion,
        // announcement and extra packages are left out.
        return "AdsOrderParam{payment=" + getPayment() + ", momoPaymentApp=" + getMomoPaymentApp() + ", registerPackageId=" + getRegisterPackageId() + ", eateryId=" + getEateryId() + ", startTime=" + getStartDate() + "}";
    }
}
