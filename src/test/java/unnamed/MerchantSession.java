package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.Observable;
import retrofit2.HttpException;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;
import lozi.ship.model.request.RegisterParam;

/** Signs in as the seed's merchant through the app's screens, eatery 501 picked on its switcher. */
public final class MerchantSession {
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

    private static final java.util.Set<HeaderInterceptor3> INTERCEPTORS = new java.util.HashSet<>();

    /** What the screens' last sign-in of each account and eatery left stored: while it stays so, a sign-in renews the server's session only. */
    private static final java.util.Map<String, String> STORED = new java.util.HashMap<>();

    public static void signIn() {
        session("0901234567", "matkhau123", "Bún Bò Cô Lan");
    }

    /** Signs this account in through the screens (eatery picked on the switcher, null for an account of one), home closed after its load. */
    static void session(String phone, String password, String eatery) {
        if (kept().equals(STORED.get(phone + eatery))) {
            signIn(phone, password);
            return;
        }
        STORED.clear();
        ActivityController<HomeActivity> home = signIn(phone, password, eatery);
        if (home != null) {
            home.pause().stop().destroy();
            drain(shadowOf(home.get()));
        }
        STORED.put(phone + eatery, kept());
    }

    /** What the sign-in's screens started is not the test's. */
    private static void drain(ShadowActivity shown) {
        while (shown.getNextStartedActivityForResult() != null || shown.getNextStartedActivity() != null || shown.getNextStartedService() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String kept() {
        LoshipPreferences session = LoshipPreferences.requireInstance();
        return new com.google.gson.Gson().toJson(new Object[]{session.getEatery(), session.getEaterySoju(), session.getProfileModel()});
    }

    /**
     * Signs in on the login screens as a user does; an account with several eateries picks this one
     * on the switcher the login opens. The app's own sign-in and switcher store the profile, the
     * eatery, and home's load its details. Gives the home the login opened, or null for an account
     * without eateries (the login opened the empty-eatery screen).
     */
    static ActivityController<HomeActivity> signIn(String phone, String password, String eatery) {
        reset();
        try {
            lozi.loship_merchant.StartApp.host();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A test run under a plain Application gets the start-up work the app's own does first.
        if (CorePreferences.instance == null) AppInitializer.init(org.robolectric.RuntimeEnvironment.getApplication());
        // Earlier tests' screens are never destroyed: their answers in flight land before the
        // session they read is cleared. Then whoever they left signed in signs out.
        int[] idled = {0};
        waitUntil(() -> ++idled[0] > 25);
        LoshipPreferences.requireInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Screens earlier ones started are not this sign-in's.
        drain(shadowOf(login));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.btn_done).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult step = shadowOf(login).getNextStartedActivityForResult();
        Activity passwordStep = Robolectric.buildActivity(LoginPhoneActivity.class, step.intent).setup().get();
        waitUntil(() -> passwordStep.findViewById(R.id.phoneInput) != null);
        ((EditText) passwordStep.findViewById(R.id.phoneInput)).setText(password);
        passwordStep.findViewById(R.id.continueButton).performClick();
        waitUntil(passwordStep::isFinishing);
        // The step was started for a result: it stays in the queue of started screens too.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(step.intent, shadowOf(passwordStep).getResultCode(), shadowOf(passwordStep).getResultIntent());
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult switching = shadowOf(login).peekNextStartedActivityForResult();
        if (switching != null && switching.intent.getComponent().getClassName().equals(MerchantSwitcherActivity.class.getName())) {
            shadowOf(login).getNextStartedActivityForResult();
            shadowOf(login).getNextStartedActivity();
            Activity switcher = pick(switching.intent, eatery);
            shadowOf(login).receiveResult(switching.intent, shadowOf(switcher).getResultCode(), null);
        }
        share(LoshipPreferences.requireInstance().getAccessToken());
        Intent opened = shadowOf(login).getNextStartedActivity();
        if (!HomeActivity.class.getName().equals(opened.getComponent().getClassName())) {
            drain(shadowOf(login));
            return null;
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, opened).setup();
        LoshipPreferences session = LoshipPreferences.requireInstance();
        waitUntil(() -> session.getEaterySoju() != null && session.getEaterySoju().getId() == session.getEatery().getId());
        return home;
    }

    /** The switcher this intent opens, the eatery of this name tapped on it (kept, the screen finished). */
    static Activity pick(Intent intent, String eatery) {
        Activity switcher = Robolectric.buildActivity(MerchantSwitcherActivity.class, intent).setup().visible().get();
        RecyclerView rows = switcher.findViewById(R.id.recycler_view);
        waitUntil(() -> row(rows, eatery) != null);
        MenuToolTest.tap(row(rows, eatery));
        waitUntil(switcher::isFinishing);
        return switcher;
    }

    /** The switcher's shown row of the eatery of this name. */
    private static View row(RecyclerView rows, String eatery) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals(eatery)) return rows.getChildAt(i);
        }
        return null;
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) {
        try {
            BankAccountTest.waitFor(done, "the sign-in's screens answering");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as this account on the server started for this test class (earlier tokens are void). */
    static void signIn(String phone, String password) {
        reset();
        lozi.core.model.LoginResponse login = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam(phone, password, "84")).blockingFirst();
        String token = login.getAccessToken();
        ApiClient2.setAccessToken(token);
        share(token);
        LoshipPreferences.requireInstance().setAccessToken(token);
    }

    /** Drops what earlier tests left in the process: their screens' bus subscribers and the use cases on their clients. */
    public static void reset() {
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
