/*
 * Shows a preview of where a merchant's ad would appear: a list with a description header followed
 * by preview rows. onViewCreated reads the section name, selected ad package and category names
 * from the arguments and passes them to the presenter, which then calls back into this fragment's
 * show methods. The header methods swap the DescriptionHeaderItem slot, while showSojuInfo,
 * showDishComparison and showAdsPreview fill the AdsPreviewItem slot with rows from the build
 * helpers. Rows are labelled by position: two base rows for the first section, then two more for
 * each extra category.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPreviewModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.widget.ActionbarUser;
import kotlin.jvm.internal.Reflection;

/**
 * Ad preview screen. The adapter has one DescriptionHeaderItem slot and one AdsPreviewItem slot, and
 * each is replaced in place.
 */
public final class AdsPreviewFragment extends BaseCollectionFragment<AdsPreviewPresenter> implements EaterySojuView2 {

    /**
     * Shared factory instance; building through Companion.newInstance sets the argument bundle
     * before onViewCreated reads it.
     */
    public static final Factory Companion = new Factory();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_ads_preview;
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is off; content is loaded once from onViewCreated.
        return false;
    }

    @Override
    public void showEmpty() {
        // Each of the three header methods only swaps the header text, each with a different
        // string resource; replaceItem finds the slot by item class, so the header stays one row.
        adapter.replaceItem(
            Reflection.getOrCreateKotlinClass(DescriptionHeaderItem.class),
            new DescriptionHeaderItem(new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_ads_preview_description)))
        );
    }

    @Override
    public void showLoading() {
        adapter.replaceItem(
            Reflection.getOrCreateKotlinClass(DescriptionHeaderItem.class),
            new DescriptionHeaderItem(new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_ads_dish_preview_description)))
        );
    }

    @Override
    public void hideLoading() {
        adapter.replaceItem(
            Reflection.getOrCreateKotlinClass(DescriptionHeaderItem.class),
            new DescriptionHeaderItem(new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_ads_keyword_preview_description)))
        );
    }

    @Override
    public void initAdapter() {
        // Registers the slots in display order, header first, then the preview area; the replace
        // calls in this class address them by these same classes.
        addItem(
            Reflection.getOrCreateKotlinClass(DescriptionHeaderItem.class)
        );
        addItem(
            Reflection.getOrCreateKotlinClass(AdsPreviewItem.class)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On Android, setting any click listener, even null, marks the root view clickable, so
        // taps on empty areas are consumed here instead of reaching views beneath.
        view.setOnClickListener(null);
        View view2 = getView();
        ((ActionbarUser) (view2 == null ? null : view2.findViewById(R.id.actionbar))).setBackListener(() ->
            AdsNavigator.dismissListener()
        );
        Bundle arguments = getArguments();
        // Each argument falls back to a usable value: a missing section name becomes "", a missing
        // or wrongly typed package becomes null, and missing categories become an empty array.
        String sectionName = arguments != null ? arguments.getString("SECTION_NAME") : null;
        if (sectionName == null) {
            sectionName = "";
        }
        Bundle arguments2 = getArguments();
        Serializable serializable = arguments2 != null ? arguments2.getSerializable("ADS_PACKAGE_SELECTED") : null;
        AdvertisementModel advertisementModel = serializable instanceof AdvertisementModel ?
            (AdvertisementModel) serializable
            : null;
        Bundle arguments3 = getArguments();
        String[] arrCategoriesName = arguments3 != null ? arguments3.getStringArray("CATEGORY_SECTION_NAME") : null;
        if (arrCategoriesName == null) {
            arrCategoriesName = new String[0];
        }
        AdsPreviewPresenter adsPreviewPresenter = presenter;
        // The presenter answers through the show methods below.
        adsPreviewPresenter.loadPreview(sectionName, arrCategoriesName, advertisementModel);
    }

    @Override
    public void showSojuInfo(EaterySojuModel eatery, String sectionName) {
        adapter
            .replaceItem(Reflection.getOrCreateKotlinClass(AdsPreviewItem.class),
            buildKeywordPreview(eatery, sectionName));
    }

    @Override
    public void showStats(int titleRes, int message) {
        // Title and message are string resource ids; the dialog's right button presses back on the
        // host activity, and does nothing if the fragment has no activity.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance();
        messageDialogFragment.setTitle(ResourceUtils2.getString(titleRes));
        messageDialogFragment.setSubtitle(ResourceUtils2.getString(message));
        messageDialogFragment.setRightButton(ResourceUtils2.getString(R.string.ads_intro_go_back), () -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        messageDialogFragment.show(getParentFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }
    @Override
    public AdsPreviewPresenter createPresenter() {
        return new AdsPreviewPresenterImpl(this);
    }

    /**
     * Base dish pair for the first section: a full row at position 1 with the eatery and a second
     * variant at position 2 without it. arrayListOf returns a mutable list, so callers can append
     * category rows.
     */
    public final List<AdapterItem<?>> buildEateryPreviews(String sectionNameFirst, EaterySojuModel eatery, DishModel dish, DishModel dishSelected) {
        String positionStr1 = getString(R.string.item_ads_preview_position_1);
        String positionStr2 = getString(R.string.item_ads_preview_position_2);
        return CollectionsKt.arrayListOf(
            new DishAdsPreviewItem(positionStr1, sectionNameFirst, eatery, dish, dishSelected),
            new DishAdsPreviewItem2(positionStr2, sectionNameFirst, dish, dishSelected)
        );
    }

    public final AdapterItem<?> buildKeywordPreview(EaterySojuModel eatery, String sectionNameFirst) {
        String positionStr1 = getString(R.string.item_ads_preview_position_1);
        return new KeywordPreviewItem(positionStr1, eatery, sectionNameFirst);
    }
    /**
     * Appends two dish rows per category after the base pair, numbering from 3 with the position_n
     * format string; a null or empty array returns only the base pair. Example: categories
     * {"Drinks", "Snacks"} give positions 1 and 2, then 3 and 4 for Drinks and 5 and 6 for Snacks,
     * six rows in all.
     */
    public final List<AdapterItem<?>> buildDishPreviews(String sectionNameFirst, String[] arrCategoriesName, EaterySojuModel eatery, DishModel dish, DishModel dishSelected) {
        List<AdapterItem<?>> arrayList = buildEateryPreviews(sectionNameFirst, eatery, dish, dishSelected);
        if (arrCategoriesName != null && !(arrCategoriesName.length == 0)) {
            String position3Str = getString(R.string.item_ads_preview_position_n);
            String positionStr;
            int position = 3;
            for (String categoryName : arrCategoriesName) {
                // position is incremented after each format call, so a category's two rows always
                // get consecutive numbers.
                positionStr = String.format(position3Str, position++);
                arrayList.add(new DishAdsPreviewItem(positionStr, categoryName, eatery, dish, dishSelected));
                String positionStr2 = String.format(position3Str, position++);
                arrayList.add(new DishAdsPreviewItem2(positionStr2, categoryName, dish, dishSelected));
            }
        }
        return arrayList;
    }

    @Override
    public void showDishComparison(String sectionNameFirst, String[] arrCategoriesName, EaterySojuModel eatery, DishModel dish, DishModel dishSelected) {
        List<AdapterItem<?>> items = buildDishPreviews(sectionNameFirst, arrCategoriesName, eatery, dish, dishSelected);
        adapter.replaceItems(Reflection.getOrCreateKotlinClass(AdsPreviewItem.class),
            items);
    }
    @Override
    public void showAdsPreview(String sectionNameFirst, String[] arrCategoriesName, EaterySojuModel eatery, AdsPreviewModel adsPreviewModel) {
        List<AdapterItem<?>> items = buildAdsPreviews(sectionNameFirst, arrCategoriesName, eatery, adsPreviewModel);
        adapter.replaceItems(Reflection.getOrCreateKotlinClass(AdsPreviewItem.class), items);
    }

    /**
     * Same numbering as buildDishPreviews, but with an AdsPreviewRowItem and a PreviewItem per
     * category. The array must not be null here, since its length is read directly.
     */
    public final List<AdapterItem<?>> buildAdsPreviews(String sectionNameFirst, String[] arrCategoriesName, EaterySojuModel eatery, AdsPreviewModel adsPreviewModel) {
        List<AdapterItem<?>> arrayList = buildAdsBasePreviews(sectionNameFirst, eatery, adsPreviewModel);
        if (!(arrCategoriesName.length == 0)) {
            String ppreviewPositionItemNsStr = getString(R.string.item_ads_preview_position_n);
            String positionStr3;
            int position = 3;
            for (String categoryName : arrCategoriesName) {
                positionStr3 = String.format(ppreviewPositionItemNsStr, position++);
                arrayList.add(new AdsPreviewRowItem(positionStr3, categoryName, eatery, adsPreviewModel));
                String positionStr4 = String.format(ppreviewPositionItemNsStr, position++);
                arrayList.add(new PreviewItem(positionStr4, categoryName, eatery));
            }
        }
        return arrayList;
    }

    /**
     * Base ad pair for the first section: an ad row at position 1 carrying the preview model and a
     * plain eatery row at position 2.
     */
    public final List<AdapterItem<?>> buildAdsBasePreviews(String sectionNameFirst, EaterySojuModel eatery, AdsPreviewModel adsPreviewModel) {
        String positionStr1 = getString(R.string.item_ads_preview_position_1);
        String positionStr2 = getString(R.string.item_ads_preview_position_2);
        return CollectionsKt.arrayListOf(
            new AdsPreviewRowItem(positionStr1, sectionNameFirst, eatery, adsPreviewModel),
            new PreviewItem(positionStr2, sectionNameFirst, eatery)
        );
    }

    public static final class Factory {
        public Factory() {}

        /**
         * onViewCreated looks for SECTION_NAME, ADS_PACKAGE_SELECTED and CATEGORY_SECTION_NAME in
         * this bundle, all optional.
         */
        public final AdsPreviewFragment newInstance(Bundle bundle) {
            AdsPreviewFragment adsPreviewFragment = new AdsPreviewFragment();
            adsPreviewFragment.setArguments(bundle);
            return adsPreviewFragment;
        }
    }
}
