package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * Function reference that hands each clicked package to AdsNavigator.showAdsIntroScreen. The
 * navigator passed in is only recorded as the bound receiver; the call itself is static.
 */
public final class IntroScreenCallback extends FunctionReferenceImpl
        implements Function1<AdvertisementModel, Unit> {

    public IntroScreenCallback(AdsNavigator adsNavigator) {
        super(1, adsNavigator, AdsNavigator.class, "showAdsIntroScreen",
                "showAdsIntroScreen(Llozi/loship_merchant/models/ads/AdvertisementModel;)V", 0);
    }

    @Override
    public Unit invoke(AdvertisementModel model) {
        showIntroScreen(model);
        return Unit.INSTANCE;
    }

    public final void showIntroScreen(AdvertisementModel model) {
        AdsNavigator.showAdsIntroScreen(model);
    }
}
