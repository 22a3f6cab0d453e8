/*
 * Opens the ads screens through one shared host, the FragmentNavigator4 stored in the static
 * listener field. Each navigation method copies listener into a local and does nothing if it is
 * null. Otherwise it builds a fragment with that fragment's companion factory and hands it to the
 * host with the fragment class's simple name as the tag. The reset methods clear the back stack
 * before opening, and the pop methods only go back. setListener must run before any call has an
 * effect, and whichever host was set last receives every call.
 */
package unnamed;

import android.os.Bundle;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.quote.QuoteItem;
import kotlin.jvm.internal.Intrinsics;

public final class AdsNavigator {

    /**
     * The one instance of this class. openQuotePreviewAdsCommunity and openQuoteDetail are
     * instance methods, so callers reach them through it, but they still use the static listener
     * like every other method.
     */
    public static final AdsNavigator INSTANCE = new AdsNavigator();
    /**
     * The host that receives every navigation call. It is public and static, so any caller can
     * replace it, and while it is null every open, pop and reset call returns without doing
     * anything.
     */
    public static FragmentNavigator4 listener;

    /**
     * Replaces the host without any check. Passing null turns all navigation off until a new host
     * is set.
     */
    public static final void setListener(FragmentNavigator4 fragmentNavigator) {
        listener = fragmentNavigator;
    }

    /**
     * Pops the host's top fragment, the same as goBack. The listener field itself is left set.
     */
    public static final void dismissListener() {
        // The field is read once into a local, so the null check and the call below both use the
        // same host even if setListener runs in between.
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            fragmentNavigator.popFragment();
        }
    }

    /**
     * Clears the host's back stack (clearBackStack2), back to its first screen.
     */
    public static final void popToRoot() {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            fragmentNavigator.clearBackStack2();
        }
    }

    /**
     * A null tag throws before the host is read. The tags this class pushes are fragment simple
     * names, so passing AdsIntroFragment's simple name pops back to that screen, if the host finds
     * it.
     */
    public static final void popToTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "TAG");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            fragmentNavigator.popBackStackTo(tag);
        }
    }

    /**
     * Opens AdsPackageMenuFragment for the given package. A null package throws before the host is
     * read, so nothing is pushed.
     */
    public static final void openAdsAnnouncementSelect(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsPackageMenuFragment newInstance = AdsPackageMenuFragment.Companion.newInstance(adsPackage);
            // The tag is the runtime simple name of the fragment class, not the text in the
            // assertion message below. popToTag must be given this same name to return here.
            String simpleName = AdsPackageMenuFragment.class.getSimpleName();
            // This only checks that the name is not null. The message string appears only in the
            // exception and does not affect the tag.
            Intrinsics.checkNotNullExpressionValue(simpleName, "AdsAnnouncementSelectFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Same pattern as above. The package goes to AdsIntroFragment's factory and the tag is that
     * class's simple name.
     */
    public static final void openAdsIntro(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsIntroFragment newInstance = AdsIntroFragment.Companion.newInstance(adsPackage);
            String simpleName = AdsIntroFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "AdsIntroFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens a preview built from a promotion rather than from a package. A null promotion throws
     * before the host is read.
     */
    public static final void openAdsPromotionPreview(AdsPromotion adsPromotion) {
        Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsPromotionPreviewFragment newInstance = AdsPromotionPreviewFragment.Companion.newInstance(adsPromotion);
            String simpleName = AdsPromotionPreviewFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "AdsPromotionPreviewFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * firstTime is passed to the fragment factory unchanged. The check covers only adsPackage,
     * since a boolean cannot be null.
     */
    public static final void openAdsPromotionSelect(AdvertisementModel adsPackage, boolean firstTime) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsPromotionSelectFragment newInstance = AdsPromotionSelectFragment.Companion.newInstance(adsPackage, firstTime);
            String simpleName = AdsPromotionSelectFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "AdsPromotionSelectFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Default-argument bridge. Bit 2 of mask marks firstTime as omitted and forces it to false, so
     * mask 2 opens with false while mask 0 keeps the caller's value.
     */
    public static void openAdsPromotionSelect$default(AdvertisementModel advertisementModel, boolean firstTime, int mask, Object marker) {
        if ((mask & 2) != 0) {
            firstTime = false;
        }
        openAdsPromotionSelect(advertisementModel, firstTime);
    }

    /**
     * Opens the keyword picker for the package. The null check reports the argument under the name
     * adsPackage.
     */
    public static final void openKeywordSelect(AdvertisementModel advertisementModel) {
        Intrinsics.checkNotNullParameter(advertisementModel, "adsPackage");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            KeywordSelectFragment newInstance = KeywordSelectFragment.companion.newInstance(advertisementModel);
            String simpleName = KeywordSelectFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "KeywordSelectFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens the menu picker with the package. The tag is MenuPickerFragment's simple name.
     */
    public static final void openMenuPicker(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            MenuPickerFragment newInstance = MenuPickerFragment.Companion.newInstance(adsPackage);
            String simpleName = MenuPickerFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "MenuPickerFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Unlike the other package methods, this does not null-check its argument, so null reaches the
     * factory. The default bridge below depends on this.
     */
    public static final void openPackagePicker(AdvertisementModel adsPackage) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsPackagePickerFragment newInstance = AdsPackagePickerFragment.Companion.newInstance(adsPackage);
            String simpleName = AdsPackagePickerFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "PackagePickerFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Bit 1 of mask means the argument was omitted, so null is used instead. For example, mask 1
     * opens the picker with no package, and mask 0 passes the given model through.
     */
    public static void openPackagePicker$default(AdvertisementModel advertisementModel, int mask, Object marker) {
        openPackagePicker((mask & 1) != 0 ? null : advertisementModel);
    }

    /**
     * Instance method, reached through INSTANCE. The quote must not be null and is handed to the
     * factory as is.
     */
    public final void openQuotePreviewAdsCommunity(QuoteItem quoteItem) {
        Intrinsics.checkNotNullParameter(quoteItem, "quote");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            QuoteAdsPreviewFragment newInstance = QuoteAdsPreviewFragment.Companion.newInstance(quoteItem);
            String simpleName = QuoteAdsPreviewFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "QuotePreviewAdsCommunityFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * flag goes to QuoteDetailFragment's factory unchanged. A null quote throws, and its check
     * names the argument announcement.
     */
    public final void openQuoteDetail(QuoteItem quoteItem, boolean flag) {
        Intrinsics.checkNotNullParameter(quoteItem, "announcement");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            QuoteDetailFragment newInstance = QuoteDetailFragment.Companion.newInstance(quoteItem, flag);
            String simpleName = QuoteDetailFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "QuoteDetailFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Builds the quote preview from a promotion through newInstanceFromPromotion rather than
     * newInstance. The tag is QuotePreviewFragment's simple name.
     */
    public static final void openQuotePreviewInfo(AdsPromotion adsPromotion) {
        Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            QuotePreviewFragment newInstance = QuotePreviewFragment.Companion.newInstanceFromPromotion(adsPromotion);
            String simpleName = QuotePreviewFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "QuotePreviewInfoFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * The bundle may be null and is passed to the factory as is. Which host call is used depends
     * on whether the host reports saved state.
     */
    public static final void openMerchantAdsList(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            // A saved state sends the fragment through addFragment and otherwise through
            // showFragment. Both paths use the same tag, so popToTag finds either one.
            if (fragmentNavigator.isStateSaved()) {
                MerchantAdsFragment newInstance = MerchantAdsFragment.Companion.newInstance(bundle);
                String simpleName = MerchantAdsFragment.class.getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsListFragment::class.java.simpleName");
                fragmentNavigator.addFragment(newInstance, simpleName);
                return;
            }
            MerchantAdsFragment newInstance2 = MerchantAdsFragment.Companion.newInstance(bundle);
            String simpleName2 = MerchantAdsFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName2, "MerchantAdsListFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance2, simpleName2);
        }
    }

    /**
     * Opens AdsPreviewFragment with the bundle, which may be null. Its tag is that class's simple
     * name.
     */
    public static final void openMerchantAdsPreview(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsPreviewFragment newInstance = AdsPreviewFragment.Companion.newInstance(bundle);
            String simpleName = AdsPreviewFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsPreviewFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens AdsBuyFragment with the given bundle, which may be null.
     */
    public static final void openMerchantAdsReviewOrder(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsBuyFragment newInstance = AdsBuyFragment.Companion.newInstance(bundle);
            String simpleName = AdsBuyFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsReviewOrderFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Bit 1 of mask marks the bundle as omitted and replaces it with null. For example, mask 1
     * opens the screen with no arguments.
     */
    public static void openMerchantAdsReviewOrder$default(Bundle bundle, int mask, Object marker) {
        if ((mask & 1) != 0) {
            bundle = null;
        }
        openMerchantAdsReviewOrder(bundle);
    }

    /**
     * Opens AdsUpFragment with the bundle. openMerchantAdsDetails opens the same class under the
     * same tag, so popToTag cannot tell these two screens apart.
     */
    public static final void openDetailAdsUp(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsUpFragment newInstance = AdsUpFragment.Companion.newInstance(bundle);
            String simpleName = AdsUpFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "DetailAdsUpFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Takes no arguments. The fragment factory builds the screen with no input.
     */
    public static final void openAdsUpHistory() {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsUpHistoryFragment newInstance = AdsUpHistoryFragment.Companion.newInstance();
            String simpleName = AdsUpHistoryFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "AdsUpHistoryFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Uses the factory's create method rather than newInstance. The tag is AdsUpPreviewFragment's
     * simple name.
     */
    public static final void openAdsUpPreview() {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsUpPreviewFragment newInstance = AdsUpPreviewFragment.Companion.create();
            String simpleName = AdsUpPreviewFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "AdsUpPreviewFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens AdsUpFragment2. Unlike openMerchantAdsList, a saved state here leads to showFragment
     * and an unsaved one to addFragment.
     */
    public static final void openAdsUp() {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            if (fragmentNavigator.isStateSaved()) {
                AdsUpFragment2 newInstance = AdsUpFragment2.Companion.newInstance();
                String simpleName = AdsUpFragment2.class.getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "AdsUpFragment::class.java.simpleName");
                fragmentNavigator.showFragment(newInstance, simpleName);
                return;
            }
            AdsUpFragment2 newInstance2 = AdsUpFragment2.Companion.newInstance();
            String simpleName2 = AdsUpFragment2.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName2, "AdsUpFragment::class.java.simpleName");
            fragmentNavigator.addFragment(newInstance2, simpleName2);
        }
    }

    /**
     * The back stack is cleared before the push. The new screen then sits right above the host's
     * first screen instead of above the previous chain, so back returns to that first screen.
     */
    public static final void resetAndOpenDetailAdsUp(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            fragmentNavigator.clearBackStack2();
            AdsUpFragment newInstance = AdsUpFragment.Companion.newInstance(bundle);
            String simpleName = AdsUpFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "DetailAdsUpFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Same order as resetAndOpenDetailAdsUp: clear first, then open MerchantAdsDetailsFragment
     * with the bundle.
     */
    public static final void resetAndOpenAdsDetails(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            fragmentNavigator.clearBackStack2();
            MerchantAdsDetailsFragment newInstance = MerchantAdsDetailsFragment.Companion.newInstance(bundle);
            String simpleName = MerchantAdsDetailsFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsDetailsFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens the promotion-creation choice screen with no input. The tag is
     * CreatePromotionSelectFragment's simple name.
     */
    public static final void openPromotionCreateSelect() {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            CreatePromotionSelectFragment newInstance = CreatePromotionSelectFragment.Companion.newInstance();
            String simpleName = CreatePromotionSelectFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "PromotionCreateSelectFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens AdsUpFragment, not MerchantAdsDetailsFragment. Only the assertion message names the
     * latter, and the tag pushed is AdsUpFragment's simple name.
     */
    public static final void openMerchantAdsDetails(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            AdsUpFragment newInstance = AdsUpFragment.Companion.newInstance(bundle);
            String simpleName = AdsUpFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsDetailsFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Opens MerchantAdsDetailsFragment with showFragment, like resetAndOpenAdsDetails but without
     * clearing the back stack first.
     */
    public static final void openMerchantAdsDetailsReplace(Bundle bundle) {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            MerchantAdsDetailsFragment newInstance = MerchantAdsDetailsFragment.Companion.newInstance(bundle);
            String simpleName = MerchantAdsDetailsFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsDetailsFragment::class.java.simpleName");
            fragmentNavigator.showFragment(newInstance, simpleName);
        }
    }

    /**
     * Back one screen in the host (the purchase screen's "package no longer exists" dialogs).
     */
    public static final void goBack() {
        FragmentNavigator4 fragmentNavigator = listener;
        if (fragmentNavigator != null) {
            fragmentNavigator.popFragment();
        }
    }
}
