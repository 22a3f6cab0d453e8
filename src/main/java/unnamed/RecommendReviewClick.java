package unnamed;

import lozi.loship_merchant.models.defination.ReviewType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the recommended tab. It scrolls the strip, then switches the presenter to
 * recommended reviews.
 */
public final class RecommendReviewClick extends Lambda implements Function0 {
    public final ReviewLayoutBinding binding;
    public final EateryReviewFragment fragment;

    public Unit invoke() {
        scrollToRecommend();
        return Unit.INSTANCE;
    }

    public final void scrollToRecommend() {
        // Scroll so that the recommend tab sits in the middle of the visible area
        int scrollCenter = binding.scrollView.getScrollX() + binding.scrollView.getWidth() / 2;
        ReviewLayoutBinding reviewLayoutBinding = binding;
        // The scroll distance is the tab's center minus the sum of the current scroll offset and half the
        // strip width. With scrollX 0, width 400, tab left 300 and tab width 100: 300 + 50 - 200 =
        // 150.
        reviewLayoutBinding.scrollView.smoothScrollBy(reviewLayoutBinding.tvRecommendReview.getLeft() + binding.tvRecommendReview.getWidth() / 2 - scrollCenter, 0);
        ReviewView2 presenter = (ReviewView2) EateryReviewFragment.getPresenter(fragment);
        presenter.showReviewType(ReviewType.RECOMMEND_REVIEW);
    }

    public RecommendReviewClick(ReviewLayoutBinding binding, EateryReviewFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }
}
