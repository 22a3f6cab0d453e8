/*
 * Builds a fragment that shows a gallery of dish rating images. The factory stores the image list
 * as JSON in the arguments bundle, along with the selected index. onViewCreated reads both back,
 * rebuilds the list through RatingImageListType, and passes it to showRatingImages. That method
 * fills the recycler section registered in initAdapter. The actionbar back button hides the soft
 * keyboard.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import lozi.loship_merchant.widget.ActionbarUser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DishRatingGalleryFragment extends BaseCollectionFragment<FuseableSubscription> implements ScreenComponent {
    public static final Factory Companion = new Factory(null);

    public final static class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The list becomes a JSON string, so the reader must decode it with a matching list type
         * token.
         */
        public final DishRatingGalleryFragment newInstance(List<? extends MerchantSupplyRatingImageModel> list, int selectedPosition) {
            Intrinsics.checkNotNullParameter(list, "ratingModels");
            DishRatingGalleryFragment dishRatingGalleryFragment = new DishRatingGalleryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LIST_RATING_MODEL", new Gson().toJson(list));
            bundle.putInt("POSITION_RATING_IMAGE_SELECTED", selectedPosition);
            dishRatingGalleryFragment.setArguments(bundle);
            return dishRatingGalleryFragment;
        }
    }

    /**
     * Only hides the keyboard for the host activity; requireActivity throws if the fragment is not
     * attached.
     */
    public static final void onBackClicked(DishRatingGalleryFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardUtils.hideKeyboard(this$0.requireActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        view.setOnClickListener(null);
        // If the layout has no actionbar id, the cast yields null and setting the back listener
        // throws a NullPointerException.
        View root = getView();
        ((ActionbarUser) (root == null ? null : root.findViewById(R.id.actionbar))).setBackListener(() -> onBackClicked(this));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to the first image when no index was stored.
            int selectedPosition = arguments.getInt("POSITION_RATING_IMAGE_SELECTED", 0);
            Type type = new RatingImageListType().getType();
            // Gson returns null for a null string, so a missing list key makes the null check
            // below throw.
            Object fromJson = new Gson().fromJson(arguments.getString("LIST_RATING_MODEL"), type);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(arguments.getString(Constants.BundleKey.LIST_RATING_MODEL), type)");
            showRatingImages((List) fromJson, selectedPosition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dish_rating_gallery_layout;
    }

    @Override
    public void initAdapter() {
        // The adapter's Kotlin class is the key that showRatingImages later uses to replace this
        // section.
        registerRecyclerSection(Reflection.getOrCreateKotlinClass(RatingGalleryAdapter.class));
    }

    @Override
    public FuseableSubscription createPresenter() {
        return new RatingGalleryPresenter(this);
    }

    public final void showRatingImages(List<? extends MerchantSupplyRatingImageModel> list, int selectedPosition) {
        // Replaces the section keyed by the adapter class registered in initAdapter,
        // starting at the given index.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(RatingGalleryAdapter.class), new RatingGalleryAdapter(requireContext(), list, selectedPosition));
    }
}
