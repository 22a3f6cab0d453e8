/*
 * Handles a tap on the "not recommended" tab: it scrolls the strip to that tab and asks the
 * presenter to show only that review type.
 */
package unnamed;

import lozi.loship_merchant.models.defination.ReviewType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NotRecommendReviewClick extends Lambda implements Function0 {
    public final ReviewLayoutBinding binding;
    public final EateryReviewFragment fragment;

    public Unit invoke() {
        scrollToNotRecommend();
        return Unit.INSTANCE;
    }

    public final void scrollToNotRecommend() {
        // Scrolls so the tab's left edge sits at the strip's left edge: a tab whose left is 300
        // asks for scroll x 300.
        binding.scrollView.smoothScrollTo(binding.tvNotRecommendReview.getLeft(), 0);
        // The presenter cast matches the other tab handlers.
        ReviewView2 presenter = (ReviewView2) EateryReviewFragment.getPresenter(fragment);
        presenter.showReviewType(ReviewType.NOT_RECOMMEND_REVIEW);
    }

    public NotRecommendReviewClick(ReviewLayoutBinding binding, EateryReviewFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }
}
