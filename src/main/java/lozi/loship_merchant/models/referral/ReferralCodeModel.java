/*
 * Holds one referral code, optionally with its numeric id and a creation time kept as a string.
 */
package lozi.loship_merchant.models.referral;

import lozi.loship_merchant.models.BaseModel;

public class ReferralCodeModel extends BaseModel {
    private int id;
    private String createdAt;
    private String code;

    public ReferralCodeModel(int id, String createdAt, String code) {
        this.id = id;
        this.createdAt = createdAt;
        this.code = code;
    }

    /**
     * Builds a code-only instance in which id stays 0 and createdAt stays null, so an id of 0 here
     * only means it was never set.
     */
    public ReferralCodeModel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }
}
