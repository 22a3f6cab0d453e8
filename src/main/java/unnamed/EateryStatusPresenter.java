/*
 * Drives the merchant's ready-to-receive-orders toggle, the eatery status refresh, the
 * feature-suggestion link and logout for a settings view. setRefreshing checks the stored eatery,
 * builds a CheckInParam carrying a signed tracking token, and sends it through sendCheckIn, either
 * at once or from a CheckInLocationListener when a location arrives. The request result lands in
 * onStatusChanged or onStatusError, which redraw the view. On success onStatusChanged also stores
 * the ready flag and posts CHANGE_MERCHANT_STATUS. showNoNetwork reloads the eatery status, which
 * onEaterySojuLoaded saves and republishes.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import android.util.Base64;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;

import lozi.loship_merchant.common.NativeLib;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;
import lozi.loship_merchant.models.request.CheckInParam;
import lozi.loship_merchant.models.request.GCMRequest;
import lozi.loship_merchant.models.request.TrackingDataCheckIn;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import io.reactivex.Observable;
import com.google.common.base.Charsets;
import kotlin.LazyKt;

/**
 * Presenter for the eatery's open and closed status and related profile actions. State is read
 * from LoshipPreferences. The view can be null, so every view call is guarded.
 */
public final class EateryStatusPresenter extends BasePresenter<SettingsView> implements SettingsPresenter {
    /**
     * LoshipPreferences is resolved on the first getProfileManager call, not at construction.
     */
    public final Lazy sessionProvider = LazyKt.lazy(SessionProvider.instance);

    /**
     * Casts the lazily resolved value to LoshipPreferences. Most other methods here call
     * LoshipPreferences.requireInstance() directly instead.
     */
    public final LoshipPreferences getProfileManager() {
        return (LoshipPreferences) this.sessionProvider.getValue();
    }

    public EateryStatusPresenter(SettingsView view) {
        super(view);
    }

    /**
     * Static entry used by CheckInLocationListener. checkIn is the requested open state and
     * reaches onStatusChanged or onStatusError as isOpen.
     */
    public static final void checkInWithParam(EateryStatusPresenter presenter, EateryModel model, CheckInParam param, boolean checkIn) {
        presenter.sendCheckIn(model, param, checkIn);
    }

    @Override
    public void hideContent() {
        // With no stored eatery status nothing is drawn. An active eatery shows the locally stored
        // ready flag, and an inactive one is shown closed. Unlike onEaterySojuLoaded, this reads
        // the stored flag, not the server's check-in value.
        EaterySojuModel model = LoshipPreferences.requireInstance().getEaterySoju();
        if (model == null) {
            return;
        }

        SettingsView view = this.view;
        if (model.isActive()) {
            if (view != null) {
                view.showReadyReceive(model.isFullyAccessibleByEateryManager(), LoshipPreferences.requireInstance().isReadyReceiveOrder());

            }
        } else {
            if (view != null) {
                view.showReadyReceive(model.isFullyAccessibleByEateryManager(), false);

            }
        }

        if (view != null) {
            view.updateNiceStatus(model.getConsiderateStatus());

        }
    }

    @Override
    public void showProgress() {
        SettingsView view = this.view;
        if (view != null) {
            EaterySojuModel model = getProfileManager().getEaterySoju();
            // The boxed comparison treats a missing model like false: a null model yields null,
            // which does not equal true, so the ready toggle is reset.
            if (Intrinsics.areEqual(model == null ? null : model.isFullyAccessibleByEateryManager(), true)) {
                view.showNiceLayout();
            } else {
                view.resetReadyReceive();
            }

        }
    }

    @Override
    public void requestSuggestFeatureUrl() {
        ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
        ProfileInfoModel profile = profileModel == null ? null : profileModel.getProfile();
        // A missing phone becomes an empty string, but a missing country code stays null, and
        // StringBuilder writes null as the text "null". With no profile the query therefore ends
        // "cpn=&cc=null".
        String phoneNumber = profile == null || profile.phoneNumber == null ? "" : profile.phoneNumber;
        String countryCode = profile == null ? null : profile.getCountryCode();
        StringBuilder builder = new StringBuilder();
        builder.append("https://merchant.example/cskh/de-xuat-tinh-nang?cpn=").append(phoneNumber).append("&cc=").append(countryCode);

        String url = builder.toString();

        SettingsView view = this.view;

        if (view != null) {
            view.openSuggestFeature(url);
        }

    }

    @Override
    public void hideEmpty() {
        ProfileModel model = LoshipPreferences.requireInstance().getProfileModel();
        RoleUserModel[] roles = model == null ? null : model.getRoles();
        if (roles != null) {
            int length = roles.length;
            int i = 0;
            // The first role matching either warehouse-manager value hides both sections and
            // returns, skipping showAddBranch. Null roles, an empty array or no match all fall
            // through to showAddBranch.
            while (true) {
                if (i < length) {
                    RoleUserModel role = roles[i];
                    if (role == RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER || role == RoleUserModel.LOX_WAREHOUSE_MANAGER) {
                        SettingsView view = this.view;
                        if (view != null) {
                            view.hideNiceSection();
                        }
                        if (view != null) {
                            view.hideNiceLayout();
                            return;
                        }
                        return;
                    }
                    i++;
                    continue;
                }
                break;
            }
        }
        SettingsView view = this.view;
        if (view != null) {
            view.showAddBranch();
        }
    }

    @Override
    public void setRefreshing(boolean value) {
        // The eatery status must exist and be fully accessible by the manager. Otherwise the
        // not-registered error is shown and no request is made.
        if (getProfileManager().getEaterySoju() == null) {
            return;
        }
        if (getProfileManager().getEaterySoju().isFullyAccessibleByEateryManager()) {
            EaterySojuModel model = LoshipPreferences.requireInstance().getEaterySoju();
            if (model == null) {
                return;
            }
            // The toggle is redrawn from the server's check-in flag before the active check, so a
            // locked eatery still shows its state under the locked error.
            if (model.isActive()) {
                SettingsView view = this.view;
                if (view != null) {
                    view.showReadyReceive(model.isFullyAccessibleByEateryManager(), model.isCheckedIn());
                }
            } else {
                SettingsView view = this.view;
                if (view != null) {
                    view.showReadyReceive(model.isFullyAccessibleByEateryManager(), false);
                }

            }
            if (!model.isActive()) {
                SettingsView view = this.view;
                if (view != null) {
                    view.showLockedMerchantError();

                }
                return;
            }
            EateryModel eateryModel = LoshipPreferences.requireInstance().getEatery();
            if (eateryModel == null) {
                return;
            }
            // value is both the request's payload and the flag later used to choose messages and
            // the stored ready flag.
            CheckInParam param = new CheckInParam(value);
            SettingsView view = this.view;
            if (view != null) {
                // Loading is cleared only by onStatusChanged or onStatusError, once a request sent
                // below completes.
                view.setReadyReceiveLoading(true);

            }

            // With location services on, the coordinates come from CheckInLocationListener, which
            // signs and sends when a fix is delivered.
            if (LocationHelper.isLocationEnabled(ResourceUtils2.getContext())) {
                // If the helper holds no location yet, a token without geolocation is signed and
                // sent at once. The listener registered after this block still sends its own
                // request if a fix is later delivered.
                if (LocationHelper.getInstance().getLocation() == null) {
                    String uniquePsuedoID = DeviceUtils.getDeviceId();
                    Intrinsics.checkNotNullExpressionValue(uniquePsuedoID, "uniquePsuedoID");
                    TrackingDataCheckIn trackingInfo = new TrackingDataCheckIn(null, uniquePsuedoID);
                    String trackingJson = new Gson().toJson(trackingInfo);
                    Intrinsics.checkNotNullExpressionValue(trackingJson, "trackingObject");
                    byte[] bytes = trackingJson.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    String encodedPayload = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    // Same token shape as in CheckInLocationListener: the Base64 JSON, a dot, then
                    // the signature over that Base64 text.
                    String finalSignature = String.format("%s.%s", Arrays.copyOf(new Object[]{encodedPayload, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), encodedPayload)}, 2));
                    Intrinsics.checkNotNullExpressionValue(finalSignature, "format(format, *args)");
                    param.setTrackingData(finalSignature);
                    this.sendCheckIn(eateryModel, param, value);
                }

                LocationHelper.getInstance().addCallback(new CheckInLocationListener(param, this, eateryModel, value));

                return;
            }
            // Location services off: the token is built with a null geolocation and the request is
            // sent immediately.
            String uniquePsuedoID = DeviceUtils.getDeviceId();
            Intrinsics.checkNotNullExpressionValue(uniquePsuedoID, "uniquePsuedoID");
            TrackingDataCheckIn trackingInfo = new TrackingDataCheckIn(null, uniquePsuedoID);
            String trackingJson = new Gson().toJson(trackingInfo);
            Intrinsics.checkNotNullExpressionValue(trackingJson, "trackingObject");
            byte[] bytes = trackingJson.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodedPayload = Base64.encodeToString(bytes, Base64.NO_WRAP);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String finalSignature = String.format("%s.%s", Arrays.copyOf(new Object[]{encodedPayload, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), encodedPayload)}, 2));
            Intrinsics.checkNotNullExpressionValue(finalSignature, "format(format, *args)");
            param.setTrackingData(finalSignature);
            this.sendCheckIn(eateryModel, param, value);
        } else {
            SettingsView view = this.view;
            if (view != null) {
                view.showNotRegisterError();

            }
        }
    }

    @Override
    public void showContent() {
        SettingsView view = this.view;
        if (view != null) {
            view.openLanguages();

        }
    }

    @Override
    public void showNoNetwork() {
        // A stored eatery is required. The details result goes to onEaterySojuLoaded or
        // onEaterySojuError, and addDisposable holds the subscription.
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();

        if (eatery == null) return;

        Observable response = ApiClient2.createService(EateryService.class).getEateryDetails(eatery.getId());

        addDisposable(response.compose(SchedulerProvider.applySchedulers())
                .subscribe(response1 -> onEaterySojuLoaded(EateryStatusPresenter.this, (BaseResponse) response1),
                        throwable -> onEaterySojuError(EateryStatusPresenter.this, (Throwable) throwable)));
    }

    public final void sendCheckIn(EateryModel model, CheckInParam param, boolean checkIn) {
        // model must be non-null because its id is read here. checkIn is captured by both handlers
        // so they know which direction was requested.
        Observable response = ApiClient2.createService(EateryService.class).checkIn(model.getId(), param);
        addDisposable(response.compose(SchedulerProvider.applySchedulers())
                .subscribe(response1 -> onStatusChanged(EateryStatusPresenter.this, checkIn, (BaseResponse) response1),
                        throwable -> onStatusError(checkIn, EateryStatusPresenter.this, (Throwable) throwable)));
    }

    @Override
    public void showRetryButton() {
        // Logout sequence. The push-token registration request is started first, and both its
        // outcomes clear the API access token. Then the local session is cleared, the view moves
        // to the landing screen, and the Firebase instance id is deleted.
        subscribe(ApiClient2.createService(NotificationApi.class).registerToken(new GCMRequest(FirebaseInstanceId.getInstance().getToken(), DeviceUtils.getDeviceId())),
                data -> onTrackingSent(data),
                error -> onTrackingError(error));
        LoshipPreferences.requireInstance().logout();

        SettingsView view = this.view;
        if (view != null) {
            view.navigateToLanding();
        }

        // deleteInstanceId is a blocking call, so it runs on a new thread instead of the caller's.
        Thread tokenThread = new Thread(() -> refreshFirebaseToken());
        tokenThread.start();
    }

    /**
     * On success the ready flag is stored and CHANGE_MERCHANT_STATUS is posted. With no view
     * attached both still happen before the method returns.
     */
    public static final void onStatusChanged(EateryStatusPresenter presenter, boolean isOpen, BaseResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        SettingsView eateryStatusView = presenter.view;
        if (eateryStatusView == null) {
            LoshipPreferences.requireInstance().setReadyReceiveOrder(isOpen);
            EventBus.getInstance().post(new Event("CHANGE_MERCHANT_STATUS"));
            return;
        }

        // The response body is not read: reaching this handler counts as success, and isOpen alone
        // picks the check-in or check-out message.
        if (isOpen) {
            SettingsView view = eateryStatusView;
            if (view != null) {
                view.showCheckInSuccess();
            }
        } else {
            SettingsView view = eateryStatusView;
            if (view != null) {
                view.showCheckOutSuccess();
            }
        }
        // The view is read again before loading is turned off. The stored flag and the event then
        // follow, as in the no-view branch.
        eateryStatusView = presenter.view;
        if (eateryStatusView != null) {
            eateryStatusView.setReadyReceiveLoading(false);
        }
        LoshipPreferences.requireInstance().setReadyReceiveOrder(isOpen);
        EventBus.getInstance().post(new Event("CHANGE_MERCHANT_STATUS"));
    }

    public static final void onStatusError(boolean isOpen, EateryStatusPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // isOpen picks the check-in or check-out error. The stored ready flag is not changed and
        // no event is posted, so the previous state stands.
        if (isOpen) {
            SettingsView view = presenter.view;
            if (view != null) {
                view.showCheckInError();
            }

        } else {
            SettingsView view = presenter.view;
            if (view != null) {
                view.showCheckOutError();
            }

        }

        SettingsView view = presenter.view;
        if (view != null) {
            view.setReadyReceiveLoading(false);
        }

        throwable.printStackTrace();
    }

    public static final void onEaterySojuLoaded(EateryStatusPresenter presenter, BaseResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        // The new status is saved to preferences and also published through the shared
        // EateryUseCase instance.
        LoshipPreferences.requireInstance().saveEaterySoju((EaterySojuModel) response.getData());
        EateryUseCase useCase = EateryUseCase.getSharedInstance();
        Object data = response.getData();
        Intrinsics.checkNotNullExpressionValue(data, "response.data");
        useCase.publishEaterySoju((EaterySojuModel) data);
        SettingsView view = presenter.view;
        if (view != null) {
            view.updateNiceStatus(((EaterySojuModel) response.getData()).getConsiderateStatus());
        }
        // Same toggle rule as hideContent, except that the open state comes from the server's
        // check-in flag.
        if (((EaterySojuModel) response.getData()).isActive()) {
            view = presenter.view;
            if (view != null) {
                view.showReadyReceive(((EaterySojuModel) response.getData()).isFullyAccessibleByEateryManager(), ((EaterySojuModel) response.getData()).isCheckedIn());
            }
        } else {
            view = presenter.view;
            if (view != null) {
                view.showReadyReceive(((EaterySojuModel) response.getData()).isFullyAccessibleByEateryManager(), false);
            }
        }
    }

    public static final void onEaterySojuError(EateryStatusPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The cached status is kept; only the error is shown.
        SettingsView view = presenter.view;
        if (view != null) {
            view.showNiceStatusError();
        }
    }

    /**
     * Both outcomes of the token registration clear the access token, so it is dropped whether or
     * not the request succeeds.
     */
    public static final void onTrackingSent(Object resp) {
        ApiClient2.clearAccessToken();
    }

    public static final void onTrackingError(Throwable error) {
        ApiClient2.clearAccessToken();
    }

    /**
     * Any IOException is printed and dropped. The logout and navigation in showRetryButton have
     * already run before this thread starts.
     */
    public static final void refreshFirebaseToken() {
        try {
            FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
            instance.deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
