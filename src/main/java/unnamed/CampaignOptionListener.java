/*
 * Handles the three choices of the dialog that CreatePromotionCampaignFragment opens in
 * showCampaignOptions. Each choice first calls AdsNavigator.dismissListener twice and then acts on
 * the stored campaign. onReset adds the campaign's detail screen, with the stored position, into
 * the form's parent fragment manager. onStop converts the campaign to an ads promotion and hands
 * it to the form's presenter to show. onStart opens the ads promotion preview for it.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionMapperKt;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;

public final class CampaignOptionListener implements StateListener {
   public final PromotionCampaignModel model;
   public final CreatePromotionCampaignFragment fragment;
   /**
    * Index passed on to PromotionDetailFragment.createCampaign with the campaign id.
    */
   public final int position;

   @Override
   public void onReset() {
      // Taken before the pops: once popped, the form has no manager to ask.
      FragmentManager manager = this.fragment.getParentFragmentManager();
      AdsNavigator.dismissListener();
      AdsNavigator.dismissListener();
      // The detail screen is added on top inside fragment_container and tagged with its class's
      // simple name.
      FragmentNavigator3.addFragmentWithTag(manager, PromotionDetailFragment.Companion.createCampaign(this.model.getId(), this.position), R.id.fragment_container, PromotionDetailFragment.class.getSimpleName());
   }

   @Override
   public void onStop() {
      AdsNavigator.dismissListener();
      AdsNavigator.dismissListener();
      ((AdsView2)CreatePromotionCampaignFragment.getPresenter(this.fragment)).showPromotion(AdsPromotionMapperKt.toAdsPromotion(this.model));
   }

   @Override
   public void onStart() {
      AdsNavigator.dismissListener();
      AdsNavigator.dismissListener();
      AdsNavigator.openAdsPromotionPreview(AdsPromotionMapperKt.toAdsPromotion(this.model));
   }

   public CampaignOptionListener(PromotionCampaignModel model, CreatePromotionCampaignFragment fragment, int position) {
      this.model = model;
      this.fragment = fragment;
      this.position = position;
   }
}
