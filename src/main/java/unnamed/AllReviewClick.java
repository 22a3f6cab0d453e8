/*
 * Handles a tap on the "all reviews" tab: it scrolls the tab strip back to its start and asks the
 * presenter to list every review.
 */
package unnamed;

import lozi.loship_merchant.models.defination.ReviewType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AllReviewClick extends Lambda implements Function0 {
    public final ReviewLayoutBinding binding;
    public final EateryReviewFragment fragment;

    public Unit invoke() {
        scrollToTop();
        return Unit.INSTANCE;
    }

    /**
     * Scrolling to x 0 shows the first tab in full, whatever the strip's offset was before.
     */
    public final void scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0);
        // The presenter is reached through the fragment's static accessor and cast to ReviewView2,
        // which declares showReviewType.
        ReviewView2 presenter = (ReviewView2) EateryReviewFragment.getPresenter(fragment);
        presenter.showReviewType(ReviewType.ALl_REVIEW);
    }

    public AllReviewClick(ReviewLayoutBinding binding, EateryReviewFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }
}
