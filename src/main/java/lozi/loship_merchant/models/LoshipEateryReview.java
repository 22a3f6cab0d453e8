/*
 * A review record that does not extend BaseModel; only its public createdBy and block fields can
 * be reached from outside.
 */
package lozi.loship_merchant.models;

public class LoshipEateryReview {
    private String content;
    private String createdAt;
    private float rating;

    private boolean isClicked;
    private int id;
    public CustomerModel createdBy;
    public BlockModel block;
}
