/*
 * Holds two int counts, recommended and notRecommended, with getters and setters. The explicit
 * no-argument constructor leaves both counts at zero.
 */
package lozi.loship_merchant.models;

public class ReviewModel extends BaseModel {
   private int recommended;
   private int notRecommended;

   public ReviewModel() {
   }

   public int getNotRecommended() {
      return notRecommended;
   }

   public void setNotRecommended(final int notRecommended) {
      this.notRecommended = notRecommended;
   }

   public int getRecommended() {
      return recommended;
   }

   public void setRecommended(final int recommended) {
      this.recommended = recommended;
   }
}
