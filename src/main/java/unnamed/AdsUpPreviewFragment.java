/*
 * Shows a preview of the ad "up" for the merchant's eatery, first in a before-up state and then in
 * an after-up state. initViewModel writes the before-up description and six placeholder restaurant
 * names. initData asks the presenter to load the eatery, and onEaterySojuLoaded fills two avatar
 * and name slots with it. The up button works as a two-step toggle driven by upPreviewShown: the
 * first tap switches to the after-up layout and the second tap dismisses through AdsNavigator,
 * which the toolbar back action also does. The view binding comes from getBindingInflater and is
 * cast once through bindingDelegate.
 */
package unnamed;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import kotlin.LazyKt;

public final class AdsUpPreviewFragment extends BaseMvpFragment<SojuPresenterContract> implements EaterySojuCallback, View.OnClickListener {

    public static final Factory Companion = new Factory();
    /**
     * The binding is fetched and cast once, on first access, and then reused by every getPreviewBinding()
     * call.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(() -> (FragmentMerchantAdsUpPreviewBinding) getBinding());
    /**
     * Set only in onClick, right after showAfterUpPreview, and never cleared, so once the after-up
     * state is shown it stays for the life of the fragment.
     */
    public boolean upPreviewShown;

    /**
     * Relies on getBindingInflater producing a FragmentMerchantAdsUpPreviewBinding; any other
     * binding type would make this cast fail.
     */
    public final FragmentMerchantAdsUpPreviewBinding getPreviewBinding() {
        return (FragmentMerchantAdsUpPreviewBinding) bindingDelegate.getValue();
    }

    @Override
    public void initViewModel() {
        FragmentMerchantAdsUpPreviewBinding binding = this.getPreviewBinding();

        TextView descriptionView = binding.descriptionText;

        String description = ResourceUtils2.getString(R.string.item_ads_before_up_preview_description);

        HtmlUtils.setHtmlText(descriptionView, description);
        // Line spacing keeps the default extra spacing of 0 and applies a 1.3 multiplier, and it
        // is set after the HTML text.
        binding.descriptionText.setLineSpacing(0.0F, 1.3F);
        // All six rows use the same format string, filled with entries 0 to 5 of
        // PromotionErrorMapper.monthNames, so that array must hold at least six entries or this
        // code throws.
        binding.restaurant1.nameView.setText(ResourceUtils2.getFormattedString(R.string.preview_ads_up_restaurant_name_default, new Object[]{PromotionErrorMapper.monthNames[0]}));
        binding.restaurant2.nameView.setText(ResourceUtils2.getFormattedString(R.string.preview_ads_up_restaurant_name_default, new Object[]{PromotionErrorMapper.monthNames[1]}));
        binding.restaurant3.nameView.setText(ResourceUtils2.getFormattedString(R.string.preview_ads_up_restaurant_name_default, new Object[]{PromotionErrorMapper.monthNames[2]}));
        binding.restaurant4.nameView.setText(ResourceUtils2.getFormattedString(R.string.preview_ads_up_restaurant_name_default, new Object[]{PromotionErrorMapper.monthNames[3]}));
        binding.restaurant5.nameView.setText(ResourceUtils2.getFormattedString(R.string.preview_ads_up_restaurant_name_default, new Object[]{PromotionErrorMapper.monthNames[4]}));
        binding.restaurant6.nameView.setText(ResourceUtils2.getFormattedString(R.string.preview_ads_up_restaurant_name_default, new Object[]{PromotionErrorMapper.monthNames[5]}));
    }

    @Override
    public void initData() {
        presenter.loadEaterySoju();
    }

    @Override
    public void initObservers() {
        FragmentMerchantAdsUpPreviewBinding binding = this.getPreviewBinding();

        // Back from the toolbar closes the screen the same way as the second tap on the up button;
        // Unit.INSTANCE is the return value the Kotlin function type requires.
        binding.toolbar.setBackListener(() -> {
            AdsNavigator.dismissListener();
            return Unit.INSTANCE;
        });
        // The fragment is the listener itself, and onClick picks the action by view id.
        binding.upButton.setOnClickListener(this);
    }

    @Override
    public void onEaterySojuLoaded(EaterySojuModel eatery) {
        FragmentMerchantAdsUpPreviewBinding binding = this.getPreviewBinding();
        // The same avatar and name go into both slot pairs (avatarImage1/nameText1 and
        // avatarImage2/nameText2), so whichever container is visible shows the eatery.
        ImageLoader.loadImageWithLoading(eatery.getAvatar(),
                binding.avatarImage1,
                null
        );

        binding.nameText1.setText(eatery.getName());

        ImageLoader.loadImageWithLoading(eatery.getAvatar(),
                binding.avatarImage2,
                null
        );

        binding.nameText2.setText(eatery.getName());
    }

    /**
     * Swaps the description to its after-up text, relabels the up button as close, retitles the
     * screen, and hides the before-up container in favour of the after-up one. No code here
     * switches back.
     */
    public final void showAfterUpPreview() {
        FragmentMerchantAdsUpPreviewBinding binding = this.getPreviewBinding();

        TextView descriptionView = binding.descriptionText;

        String description = ResourceUtils2.getString(R.string.item_ads_after_up_preview_description);

        HtmlUtils.setHtmlText(descriptionView, description);

        binding.upButton.setText(getString(R.string.preview_ads_up_tv_close));
        binding.titleText.setText(getString(R.string.item_ads_up_preview_title_after_up));
        binding.beforeUpContainer.setVisibility(View.GONE);
        binding.afterUpContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored. Only R.id.tv_up is handled, and any other id leaves the switch
        // with no effect.
        if (v != null) {
            switch (v.getId()) {
                case R.id.tv_up:
                    // The first tap shows the preview after the up, the next one closes the screen.
                    if (!upPreviewShown) {
                        showAfterUpPreview();
                        upPreviewShown = true;
                        break;
                    } else {
                        AdsNavigator.dismissListener();
                        break;
                    }
            }
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // FragmentMerchantAdsUpPreviewBinding.inflate builds the binding that getPreviewBinding()
        // casts to.
        return (inflater, parent, attach) -> FragmentMerchantAdsUpPreviewBinding.inflate(inflater, parent, attach);
    }

    @Override
    public SojuPresenterContract createPresenter() {
        // The presenter is built with this fragment, which implements EaterySojuCallback and the
        // view for the presenter.
        return new EaterySojuPresenter2(this);
    }

    /**
     * Creates instances of {@link AdsUpPreviewFragment}.
     */
    public static final class Factory {

        public Factory() {
        }

        public final AdsUpPreviewFragment create() {
            return new AdsUpPreviewFragment();
        }
    }
}
