package unnamed;

import com.google.gson.Gson;

import io.reactivex.Observable;
import retrofit2.HttpException;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.ship.model.request.RegisterParam;

/** Signs in to the stand-in server as the seed's merchant and stores the session and eatery 501. */
final class MerchantSession {
    private MerchantSession() {
    }

    /**
     * The app's use cases are process-wide singletons holding services built from the ApiClient2 of
     * the Application that first used them. Each Robolectric test makes a new Application (and a new
     * ApiClient2 client), so they are dropped here and made again on this test's client and token.
     */
    private static final String[][] SINGLETONS = {
            {"unnamed.EateryUseCase", "sharedInstance"}, {"unnamed.OrderUseCase", "sharedInstance"},
            {"unnamed.ReturnRequestUseCase", "sharedInstance"}, {"unnamed.PaymentUseCase", "instance"},
            {"unnamed.AdvertisementUsecase", "instance"}, {"unnamed.WarehouseUseCase", "instance"},
            {"unnamed.FreeShipPackageUsecase", "instance"}, {"unnamed.AddressUseCase", "instance"},
            {"unnamed.PromotionUseCase", "instance"}, {"unnamed.PromotionCampaignUseCase", "instance"},
            {"unnamed.DataRepository", "sInstance"}};

    private static ProfileModel profile;

    private static final java.util.Set<HeaderInterceptor3> INTERCEPTORS = new java.util.HashSet<>();

    static void signIn() {
        signIn("0901234567", "matkhau123");
        LoshipPreferences.requireInstance().saveEatery(
                new Gson().fromJson("{\"id\":501,\"name\":\"Bún Bò Cô Lan\"}", EateryModel.class));
        // The profile earlier test classes stored would stay in the process-wide preferences.
        LoshipPreferences.requireInstance().saveEaterySoju(EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst());
    }

    /** Signs in as this account on the server started for this test class (earlier tokens are void). */
    static void signIn(String phone, String password) {
        reset();
        lozi.core.model.LoginResponse login = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam(phone, password, "84")).blockingFirst();
        profile = login.getData();
        String token = login.getAccessToken();
        ApiClient2.setAccessToken(token);
        share(token);
        LoshipPreferences.requireInstance().setAccessToken(token);
    }

    /** Drops what earlier tests left in the process: their screens' bus subscribers and the use cases on their clients. */
    static void reset() {
        // Screens of earlier tests are never destroyed: their presenters would still answer this test's events.
        try {
            java.lang.reflect.Field subject = EventBus.class.getDeclaredField("subject");
            subject.setAccessible(true);
            subject.set(EventBus.getInstance(), io.reactivex.subjects.PublishSubject.<lozi.loship_merchant.models.events.Event>create().toSerialized());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (String[] singleton : SINGLETONS) {
            try {
                java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Services the app builds once a process (QueryBuilder's) keep an earlier Application's
     * interceptor: it gets this test's token too.
     */
    static void share(String token) {
        INTERCEPTORS.add(ApiClient2.headerInterceptor);
        for (HeaderInterceptor3 interceptor : INTERCEPTORS) interceptor.addHeader("X-Access-Token", token);
    }

    /** Keeps the signed-in account's profile, as the app's sign-in (PhoneRegisterPresenter) keeps it. */
    static void keepProfile() {
        LoshipPreferences.requireInstance().saveProfileModel(profile);
    }

    /** The error code the app reads from the server's refusal of the call. */
    static int errorOf(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (HttpException e) {
            return ErrorCodeParser.getErrorCode(e);
        }
        throw new AssertionError("the server took the call");
    }
}
