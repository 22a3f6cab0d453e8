/*
 * Holds integer counters read through EaterySojuModel.getCount. Each counter has a plain getter
 * and setter and defaults to 0. The one derived value is getReviewCount, which chooses between the
 * comment and buyable counters; every other accessor returns or assigns its own field unchanged.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

public class CountModel extends BaseModel {
    private int managerBlock;
    private int pin;
    private int visit;
    private int block;

    private int photo;
    private int follower;
    private int rating;
    private int comment;
    private int album;
    private int like;
    private int dislike;

    private int image;
    private int foodImage;
    private int menuImage;
    private int spaceImage;
    private int followingUser;
    private int followingAlbum;
    private int review;

    /**
     * Besides its own getter, buyable is read by getReviewCount, so changing it can change the
     * derived review count.
     */
    private int buyable;
    private int nonBuyable;

    public int getAlbum() {
        return album;
    }

    public int getBlock() {
        return block;
    }

    public int getBuyable() {
        return buyable;
    }

    public int getComment() {
        return comment;
    }

    public int getDislike() {
        return dislike;
    }

    public int getFollower() {
        return follower;
    }

    public int getFollowingAlbum() {
        return followingAlbum;
    }

    public int getFollowingUser() {
        return followingUser;
    }

    public int getFoodImage() {
        return foodImage;
    }

    public int getImage() {
        return image;
    }

    public int getLike() {
        return like;
    }

    public int getManagerBlock() {
        return managerBlock;
    }

    public int getMenuImage() {
        return menuImage;
    }

    public int getNonBuyable() {
        return nonBuyable;
    }

    public int getPhoto() {
        return photo;
    }

    public int getPin() {
        return pin;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Returns the stored review counter unchanged. It is independent of getReviewCount, which
     * derives its value from comment and buyable instead.
     */
    public int getReview() {
        return review;
    }

    /**
     * Returns buyable when comment minus buyable is zero or less, otherwise comment, which is the
     * larger of the two. For example, comment 5 and buyable 8 gives -3, so the result is 8;
     * comment 10 and buyable 4 gives 6, so the result is 10; equal values return buyable. The
     * difference is computed as an int, so for extreme values of opposite sign it wraps around and
     * the comparison follows the wrapped sign.
     */
    public int getReviewCount() {
        return comment - buyable <= 0 ? buyable : comment;
    }

    public int getSpaceImage() {
        return spaceImage;
    }

    public int getVisit() {
        return visit;
    }

    public void setAlbum(int album) {
        this.album = album;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setBuyable(int buyable) {
        this.buyable = buyable;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public void setFollowingAlbum(int followingAlbum) {
        this.followingAlbum = followingAlbum;
    }

    public void setFollowingUser(int followingUser) {
        this.followingUser = followingUser;
    }

    public void setFoodImage(int foodImage) {
        this.foodImage = foodImage;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setManagerBlock(int managerBlock) {
        this.managerBlock = managerBlock;
    }

    public void setMenuImage(int menuImage) {
        this.menuImage = menuImage;
    }

    public void setNonBuyable(int nonBuyable) {
        this.nonBuyable = nonBuyable;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public void setSpaceImage(int spaceImage) {
        this.spaceImage = spaceImage;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }
}
