/*
 * Shows an eatery's reviews under three filter tabs (all, recommended, not recommended), and lets
 * the user open an order or zoom into review photos. The eatery id arrives in the fragment
 * arguments written by Factory.create. It is read once through a Lazy, and the view binding is
 * cached the same way. initObservers wires the back button and the three tab handlers, which
 * scroll the tab strip and pass a ReviewType to the presenter. ReviewListPresenter is built with
 * this fragment as its view, and the ReviewView methods here (showReviewSummary, openOrder,
 * showPhotos) are the fragment's side of that exchange.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.defination.ReviewType;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function3;
import kotlin.LazyKt;

public final class EateryReviewFragment extends BaseCollectionFragment<ReviewView2> implements ReviewView {
    /**
     * Static entry point for creating the fragment; the marker constructor simply runs the plain
     * one.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Kotlin's lazy runs BindingProvider on the first getValue and returns that same object
     * afterwards, so every caller shares one binding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    /**
     * Cached the same way, so the arguments bundle is read at most once per fragment.
     */
    public final Lazy eateryId = LazyKt.lazy(new EateryIdProvider());

    /**
     * Static bridge to the inherited getBinding, so the inner provider class and outside handlers
     * can reach it; callers cast the RootProvider to ReviewLayoutBinding.
     */
    public static final RootProvider getBinding(EateryReviewFragment fragment) {
        return (RootProvider) fragment.getBinding();
    }

    /**
     * Exposes the inherited presenter field to the tab click classes, which cast it to
     * ReviewView2.
     */
    public static final BasePresenter getPresenter(EateryReviewFragment fragment) {
        return (BasePresenter) fragment.presenter;
    }

    public final ReviewLayoutBinding getReviewBinding() {
        return (ReviewLayoutBinding) binding.getValue();
    }

    @Override
    public void initArgs() {
        // An id of 0 means no EATERY_ID was stored, or 0 was stored.
        int eateryId = getEateryId();
        // With id 0 only the ReviewItem type is registered with the adapter and no rating is
        // requested; any other id goes to presenter.showRating.
        if (eateryId == 0) {
            registerAdapter();
        } else {
            presenter.showRating(eateryId);
        }
    }

    @Override
    public void initObservers() {
        ReviewLayoutBinding reviewLayoutBinding = getReviewBinding();
        // The back arrow finishes the host activity, if the fragment still has one.
        reviewLayoutBinding.toolbar.setBackListener(new BackClickAction());

        TextView llAllReview = reviewLayoutBinding.tvAllReview;

        // Each tab handler keeps this binding and fragment so it can scroll the strip and reach
        // the presenter.
        ViewUtils.setOnClick(llAllReview, new AllReviewClick(reviewLayoutBinding, this));
        ViewUtils.setOnClick(reviewLayoutBinding.tvRecommendReview, new RecommendReviewClick(reviewLayoutBinding, this));
        ViewUtils.setOnClick(reviewLayoutBinding.tvNotRecommendReview, new NotRecommendReviewClick(reviewLayoutBinding, this));
    }

    /**
     * Passes the text, the resolved colour and the app typeface to SpanBuilder, which writes them
     * into the given builder; apply must come last.
     */
    public final void appendColoredText(SpannableStringBuilder builder, String text, int color) {
        SpanBuilder span = SpanBuilder.from(builder);
        span.format("%s", text);
        span.color(ResourceUtils2.getColor(color));
        span.typeface(KeyboardUtils.Companion.getTypeface(ResourceUtils2.getContext()));
        span.apply();
    }

    public final int getEateryId() {
        // The first call runs EateryIdProvider; the boxed Integer is unboxed here.
        return ((Number) eateryId.getValue()).intValue();
    }

    @Override
    public Function3 getBindingInflater() {
        // A shared singleton that inflates ReviewLayoutBinding.
        return ReviewBindingInflater.INSTANCE;
    }

    @Override
    public ReviewListPresenter createPresenter() {
        // The presenter gets this fragment as its ReviewView.
        return new ReviewListPresenter(this);
    }

    public void registerAdapter() {
        // Registers only the ReviewItem type with the adapter, for the id 0 path in initArgs.
        adapter.register(Reflection.getOrCreateKotlinClass(ReviewItem.class));
    }

    @Override
    public void initAdapter() {
        // Adds ReviewItem through the base class helper when the adapter is set up.
        addItem(Reflection.getOrCreateKotlinClass(ReviewItem.class));
    }

    @Override
    public void setItems(List<? extends AdapterItem<?>> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Both setItems and addItems key the list by the ReviewItem class, so the adapter treats
        // each entry as a review row.
        adapter.setItems(Reflection.getOrCreateKotlinClass(ReviewItem.class), (List) list);
    }

    @Override
    public void addItems(List<? extends AdapterItem<?>> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        adapter.addItems(Reflection.getOrCreateKotlinClass(ReviewItem.class), (List) list);
    }

    @Override // unnamed.ReviewView
    public void showReviewSummary(EaterySojuModel eateryModel, ReviewType type) {
        // Null arguments throw at once, with the Kotlin parameter name in the message.
        Intrinsics.checkNotNullParameter(eateryModel, "eatery");
        Intrinsics.checkNotNullParameter(type, "reviewType");
        ReviewLayoutBinding binding = getReviewBinding();
        String reviewFormat = getString(R.string.text_review_format);
        Intrinsics.checkNotNullExpressionValue(reviewFormat, "getString(R.string.text_review_format)");
        // Both builders start out holding the raw text_review_format string, and label and count
        // are then written into it. They are fresh on each call, so earlier text never piles up.
        SpannableStringBuilder recommendText = new SpannableStringBuilder(reviewFormat);
        SpannableStringBuilder notRecommendText = new SpannableStringBuilder(reviewFormat);

        // The "all" tab shows the sum of both counts: 12 recommended and 3 not recommended give 15
        // as the format argument.
        binding.tvAllReview.setText(getString(R.string.text_review_all, Integer.valueOf(eateryModel.getReview().getRecommended() + eateryModel.getReview().getNotRecommended())));

        // Update review type UI
        switch (type) {
            // No tab is picked out by colour here: both labels and both counts are gray, and only
            // the selected state marks the "all" tab.
            case ALl_REVIEW: {
                binding.tvAllReview.setSelected(true);
                binding.tvRecommendReview.setSelected(false);
                binding.tvNotRecommendReview.setSelected(false);

                TextView recommendView = binding.tvRecommendReview;
                String goodLabel = getString(R.string.item_review_count_rating_good);
                Intrinsics.checkNotNullExpressionValue(goodLabel, "getString(R.string.item_review_count_rating_good)");
                appendColoredText(recommendText, goodLabel, R.color.gray_9c);
                appendColoredText(recommendText, "(" + eateryModel.getReview().getRecommended() + ")", R.color.gray_9c);
                recommendView.setText(recommendText);

                TextView notRecommendView = binding.tvNotRecommendReview;
                String badLabel = getString(R.string.item_review_count_rating_bad);
                Intrinsics.checkNotNullExpressionValue(badLabel, "getString(R.string.item_review_count_rating_bad)");
                appendColoredText(notRecommendText, badLabel, R.color.gray_9c);
                appendColoredText(notRecommendText, "(" + eateryModel.getReview().getNotRecommended() + ")", R.color.gray_9c);
                notRecommendView.setText(notRecommendText);
                break;
            }

            // The recommended label turns yellow and its count black, while the other tab stays
            // gray.
            case RECOMMEND_REVIEW: {
                binding.tvAllReview.setSelected(false);
                binding.tvRecommendReview.setSelected(true);
                binding.tvNotRecommendReview.setSelected(false);

                TextView recommendView = binding.tvRecommendReview;
                String goodLabel = getString(R.string.item_review_count_rating_good);
                Intrinsics.checkNotNullExpressionValue(goodLabel, "getString(R.string.item_review_count_rating_good)");
                appendColoredText(recommendText, goodLabel, R.color.yellow_f5);
                appendColoredText(recommendText, "(" + eateryModel.getReview().getRecommended() + ")", R.color.black_33);
                recommendView.setText(recommendText);

                TextView notRecommendView = binding.tvNotRecommendReview;
                String badLabel = getString(R.string.item_review_count_rating_bad);
                Intrinsics.checkNotNullExpressionValue(badLabel, "getString(R.string.item_review_count_rating_bad)");
                appendColoredText(notRecommendText, badLabel, R.color.gray_9c);
                appendColoredText(notRecommendText, "(" + eateryModel.getReview().getNotRecommended() + ")", R.color.gray_9c);
                notRecommendView.setText(notRecommendText);
                break;
            }

            // Mirrors the recommended case: the not-recommended label turns violet and its count
            // black.
            case NOT_RECOMMEND_REVIEW: {
                binding.tvAllReview.setSelected(false);
                binding.tvRecommendReview.setSelected(false);
                binding.tvNotRecommendReview.setSelected(true);

                TextView recommendView = binding.tvRecommendReview;
                String goodLabel = getString(R.string.item_review_count_rating_good);
                Intrinsics.checkNotNullExpressionValue(goodLabel, "getString(R.string.item_review_count_rating_good)");
                appendColoredText(recommendText, goodLabel, R.color.gray_9c);
                appendColoredText(recommendText, "(" + eateryModel.getReview().getRecommended() + ")", R.color.gray_9c);
                recommendView.setText(recommendText);

                TextView notRecommendView = binding.tvNotRecommendReview;
                String badLabel = getString(R.string.item_review_count_rating_bad);
                Intrinsics.checkNotNullExpressionValue(badLabel, "getString(R.string.item_review_count_rating_bad)");
                appendColoredText(notRecommendText, badLabel, R.color.violet_A9);
                appendColoredText(notRecommendText, "(" + eateryModel.getReview().getNotRecommended() + ")", R.color.black_33);
                notRecommendView.setText(notRecommendText);
                break;
            }

            // Any other ReviewType leaves selection and tab texts as they were; only the "all"
            // count has been updated.
            default:
                break;
        }
    }

    @Override // unnamed.ReviewView
    public void openOrder(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // A detached fragment has no activity, and the call then does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, OrderActivity.class);
            // The order code goes under the "code_order" extra for OrderActivity.
            intent.putExtra("code_order", code);
            startActivity(intent);
            // Runs after startActivity so the slide animations apply to this transition.
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override // unnamed.ReviewView
    public void showPhotos(List<String> photos, int position) {
        Intrinsics.checkNotNullParameter(photos, "photos");
        // The dialog opens at the given index into the photos list.
        ZoomCommentPhotoDialog dialog = ZoomCommentPhotoDialog.newInstance(photos, position);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager ties the dialog to this fragment's lifecycle; the tag is the
        // dialog's simple class name.
        dialog.show(childFragmentManager, ZoomCommentPhotoDialog.class.getSimpleName());
    }

    /**
     * Lazy initializer for the binding field; it runs once, on the first getReviewBinding call.
     */
    private final class BindingProvider extends Lambda implements Function0 {
        public ReviewLayoutBinding invoke() {
            return (ReviewLayoutBinding) getBinding(EateryReviewFragment.this);
        }

        BindingProvider() {
            super(0);
        }
    }

    /**
     * Back handler set on the toolbar; it returns Unit as a Function0 must.
     */
    private final class BackClickAction extends Lambda implements Function0 {
        BackClickAction() {
            super(0);
        }

        public Unit invoke() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Lazy initializer for the eatery id field.
     */
    private final class EateryIdProvider extends Lambda implements Function0 {
        public Object invoke() {
            return Integer.valueOf(readEateryId());
        }

        public final int readEateryId() {
            Bundle args = getArguments();
            // A missing arguments bundle gives null, and Bundle.getInt gives 0 when the key is
            // absent. Either way initArgs takes its zero branch.
            return NumberUtils.orZero(args != null ? Integer.valueOf(args.getInt("EATERY_ID")) : null);
        }

        EateryIdProvider() {
            super(0);
        }
    }

    /**
     * Builds fragments whose arguments carry the eatery id.
     */
    public static final class Factory {
        public final EateryReviewFragment create(int eateryId) {
            EateryReviewFragment fragment = new EateryReviewFragment();
            Bundle args = new Bundle();
            // The key must match the "EATERY_ID" read in EateryIdProvider.
            args.putInt("EATERY_ID", eateryId);
            fragment.setArguments(args);
            return fragment;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
