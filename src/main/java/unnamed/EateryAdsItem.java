package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * Row that shows an advertisement's extra package options for the eatery's categories.
 */
public final class EateryAdsItem extends AdapterItem<ContainerViewHolder> {

  public final AdvertisementModel ad;
  public final List<CategoryModel> categories;
  public final ChangeListener optionLineListener;

  public EateryAdsItem(AdvertisementModel ads,
      List<? extends CategoryModel> eateryCategories,
      ChangeListener optionLineListener) {
    super();
    this.ad = ads;
    // The cast shares the caller's list, so later changes to it show on the next bind.
    this.categories = (List<CategoryModel>) eateryCategories;
    this.optionLineListener = optionLineListener;
  }

  /**
  * Create a ContainerViewHolder.
  * @param context The context from which the view should be inflated.
  * @return A ContainerViewHolder.
  */
  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_ads_eatery, null);
    return new ContainerViewHolder(view);
  }

  /**
  * Binds the advertisement and categories to the ContainerViewHolder.
  * @param viewHolder The ContainerViewHolder to bind the data to.
  */
  @Override
  public void bindViewHolder(ContainerViewHolder viewHolder) {
    // Null holders are skipped. Otherwise the helper builds the ad's package option lines into the
    // container, with the categories and listener passed through.
    if (viewHolder != null) {
      AdsViewHelper helper = AdsViewHelper.instance;
      LinearLayout container = viewHolder.getContainer();
      helper.addAdditionalPackageOptions(container, this.ad, this.categories,
          this.optionLineListener);
    }
  }
}
