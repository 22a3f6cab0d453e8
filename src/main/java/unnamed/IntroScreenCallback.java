/*
 * Kotlin one-argument function that, given an advertisement model, opens the ads intro screen
 * through the static AdsNavigator.openAdsIntro and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import lozi.loship_merchant.models.ads.AdvertisementModel;

public final class IntroScreenCallback implements Function1<AdvertisementModel, Unit> {

    public IntroScreenCallback(AdsNavigator adsNavigator) {
    }

    @Override
    public Unit invoke(AdvertisementModel model) {
        showIntroScreen(model);
        return Unit.INSTANCE;
    }

    public final void showIntroScreen(AdvertisementModel model) {
        AdsNavigator.openAdsIntro(model);
    }
}
