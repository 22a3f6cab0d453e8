/*
 * Routes the quote screens through one static FragmentNavigator5 set by the host with
 * setNavigator. Each method builds a quote fragment and shows it under its class's simple name, or
 * forwards progress, back and clear requests. Every call silently does nothing while no navigator
 * is set, and since the navigator is static, INSTANCE and any other instance share it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.PreviewInfoItem;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.models.quote.QuotePreview;

public final class QuoteRouter {
  public static final QuoteRouter INSTANCE = new QuoteRouter();

  /**
   * Only setNavigator changes it; passing null turns every call into a no-op.
   */
  public static FragmentNavigator5 navigator;

  public static void setNavigator(FragmentNavigator5 navigator) {
    QuoteRouter.navigator = navigator;
  }

  public void clearNavigation() {
    if (navigator != null) navigator.clearBackStack();
  }

  public void showProgress() {
    if (navigator != null) navigator.showProgress();
  }

  public void hideProgress() {
    if (navigator != null) navigator.hideProgress();
  }

  public void showFragment(Fragment fragment, String tag) {
    if (navigator != null) navigator.showFragment(fragment, tag);
  }

  /**
   * Makes the same navigator call as showFragment.
   */
  public void showFragmentDirect(Fragment fragment, String tag) {
    if (navigator != null) navigator.showFragment(fragment, tag);
  }

  public void navigateBack() {
    if (navigator != null) navigator.popFragment();
  }

  /**
   * Static, unlike the other show methods, and uses replaceFragment where they use showFragment.
   */
  public static void showPostQuoteFragment() {
    if (navigator != null) {
      // Both arguments take their default, null.
      PostQuoteFragment fragment = PostQuoteFragment.Companion.newInstance(null, null);
      navigator.replaceFragment(fragment, PostQuoteFragment.class.getSimpleName());
    }
  }

  public void returnToPostQuoteFragment() {
    // The hosts' showMessage pops the back stack down to the screen with this tag.
    if (navigator != null) navigator.showMessage(PostQuoteFragment.class.getSimpleName());
  }

  // Each set bit in the mask replaces the matching argument with its default (null).
  public static void showPostQuoteFragmentForDefaults(QuoteRouter router, QuoteItem quote, AdvertisementModel ad,
                                                      int mask, Object unused) {
    // Example: mask 3 sets both bits, giving showPostQuoteFragmentFor(null, null); mask 2 keeps
    // quote and drops ad.
    router.showPostQuoteFragmentFor(
            (mask & 1) != 0 ? null : quote,
            (mask & 2) != 0 ? null : ad);
  }

  public void showPostQuoteFragmentFor(QuoteItem quote, AdvertisementModel ad) {
    if (navigator != null) {
      PostQuoteFragment fragment = PostQuoteFragment.Companion.newInstance(quote, ad);
      // Uses the same tag that returnToPostQuoteFragment passes to showMessage.
      navigator.showFragment(fragment, PostQuoteFragment.class.getSimpleName());
    }
  }

  public void showQuotePreviewInfo(QuotePreview quotePreview) {
    if (navigator != null) {
      QuotePreviewFragment fragment = QuotePreviewFragment.Companion.newInstance(quotePreview);
      navigator.showFragment(fragment, QuotePreviewFragment.class.getSimpleName());
    }
  }

  public void showQuotePreviewAdsCommunity(QuoteItem quoteItem) {
    if (navigator != null) {
      QuoteAdsPreviewFragment fragment = QuoteAdsPreviewFragment.Companion.newInstance(quoteItem);
      navigator.showFragment(fragment, QuoteAdsPreviewFragment.class.getSimpleName());
    }
  }

  public void showQuotePreviewSearch(PreviewInfoItem previewInfoItem) {
    if (navigator != null) {
      QuotePreviewSearchFragment fragment = QuotePreviewSearchFragment.Companion.newInstance(
              previewInfoItem);
      navigator.showFragment(fragment, QuotePreviewSearchFragment.class.getSimpleName());
    }
  }

  public void showQuoteDetail(QuoteItem quote) {
    if (navigator != null) {
      // Quote is the only caller data passed; the other arguments are fixed at every call.
      QuoteDetailFragment fragment = QuoteDetailFragment.Companion.newInstanceDefaults(
              QuoteDetailFragment.factory, quote, false, 2, null);
      navigator.showFragment(fragment, QuoteDetailFragment.class.getSimpleName());
    }
  }
}
