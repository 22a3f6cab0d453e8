/*
 * Holds the body of a push notification: related ids such as dish, section, eatery, buyer eatery
 * and return order, along with url, status, code, username and slug strings. Each field has a
 * matching getter and setter, and none of them validates its input.
 */
package lozi.loship_merchant.models.fcm;

public class DataBodyNoti {
    /**
     * Each int field starts at 0 and each String at null until its setter runs, so an unset id
     * reads as 0.
     */
    private int id;
    private int dishId;
    private int sectionId;
    private String url;
    /**
     * Status and code stay raw strings here; nothing parses them into enums.
     */
    private String status;
    private String code;
    private String username;
    private String slug;
    private int eateryId;
    private int buyerEateryId;
    private int returnOrderId;

    public int getBuyerEateryId() {
        return buyerEateryId;
    }

    public String getCode() {
        return code;
    }

    public int getDishId() {
        return dishId;
    }

    public int getEateryId() {
        return eateryId;
    }

    public int getId() {
        return id;
    }

    public int getReturnOrderId() {
        return returnOrderId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public void setBuyerEateryId(int buyerEateryId) {
        this.buyerEateryId = buyerEateryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReturnOrderId(int returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
