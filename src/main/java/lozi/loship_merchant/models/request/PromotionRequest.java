/*
 * Carries a promotion code, an integer value and an active window given as two long bounds;
 * nothing here checks that activeFrom comes before activeTo, and every field starts at zero or
 * null.
 */
package lozi.loship_merchant.models.request;

public class PromotionRequest {
    private long activeFrom;
    private long activeTo;
    private String code;
    private int value;

    public long getActiveFrom() {
        return activeFrom;
    }

    public long getActiveTo() {
        return activeTo;
    }

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }

    public void setActiveFrom(long activeFrom) {
        this.activeFrom = activeFrom;
    }

    public void setActiveTo(long activeTo) {
        this.activeTo = activeTo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
