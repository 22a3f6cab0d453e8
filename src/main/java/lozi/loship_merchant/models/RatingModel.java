/*
 * Plain data holder for one rating: text content and review, a rating value kept as a String, the
 * creation time, a photo list, and links to the eatery, the order and the author. It has no logic,
 * and each getter returns the stored reference, so callers share the photos list and the nested
 * models rather than copies.
 */
package lozi.loship_merchant.models;

import java.util.List;

public class RatingModel extends BaseModel {
   private String content;
   /**
    * The creation time is kept as an unparsed String; nothing here parses it or checks its format.
    */
   private String createdAt;
   private EateryModel createdBy;
   private EateryModel eatery;
   /**
    * Stored separately from the eatery object, and nothing in this class keeps the two in step.
    */
   private int eateryId;
   private int id;
   private OrderModel order;
   private List<String> photos;
   private String rating;
   private String review;

   public String getContent() {
      return content;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public String getCreatedAt() {
      return createdAt;
   }

   public void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public EateryModel getCreatedBy() {
      return createdBy;
   }

   public void setCreatedBy(EateryModel createdBy) {
      this.createdBy = createdBy;
   }

   public EateryModel getEatery() {
      return eatery;
   }

   public void setEatery(EateryModel eatery) {
      this.eatery = eatery;
   }

   public int getEateryId() {
      return eateryId;
   }

   public void setEateryId(int eateryId) {
      this.eateryId = eateryId;
   }

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public OrderModel getOrder() {
      return order;
   }

   public void setOrder(OrderModel order) {
      this.order = order;
   }

   public List<String> getPhotos() {
      return photos;
   }

   public void setPhotos(List<String> photos) {
      this.photos = photos;
   }

   public String getRating() {
      return rating;
   }

   public void setRating(String rating) {
      this.rating = rating;
   }

   public String getReview() {
      return review;
   }

   public void setReview(String review) {
      this.review = review;
   }
}
