package unnamed;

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
 * from MerchantPreferences. The view can be null, so every view call is guarded.
 */
public final class EateryStatusPresenter extends BasePresenter<EateryStatusView> implements LoadingView2 {
    /**
     * MerchantPreferences is resolved on the first getProfileManager call, not at construction.
     */
    public final Lazy sessionProvider = LazyKt.lazy(SessionProvider.instance);

    public final MerchantPreferences getProfileManager() {
        return (MerchantPreferences) this.sessionProvider.getValue();
    }

    public EateryStatusPresenter(EateryStatusView view) {
        super(view);
    }

    /**
     * Static bridge used by CheckInLocationListener to send a check-in once a location arrives.
     */
    public static final void checkInWithParam(EateryStatusPresenter presenter, EateryModel model, CheckInParam param, boolean checkIn) {
        presenter.sendCheckIn(model, param, checkIn);
    }

    @Override
    public void hideContent() {
        EaterySojuModel model = MerchantPreferences.requireInstance().getEaterySoju();
        if (model == null) {
            return;
        }

        EateryStatusView view = this.view;
        if (model.isActive()) {
            if (view != null) {
                view.updateAccessibility(model.isFullyAccessibleByEateryManager(), MerchantPreferences.requireInstance().isReadyReceiveOrder());

            }
        } else {
            if (view != null) {
                view.updateAccessibility(model.isFullyAccessibleByEateryManager(), false);

            }
        }

        if (view != null) {
            view.showConsiderateStatus(model.getConsiderateStatus());

        }
    }

    @Override
    public void showProgress() {
        EateryStatusView view = this.view;
        if (view != null) {
            EaterySojuModel model = getProfileManager().getEaterySoju();
            // A missing eatery counts as not fully accessible.
            if (Intrinsics.areEqual(model == null ? null : model.isFullyAccessibleByEateryManager(), true)) {
                view.showFullyAccessible();
            } else {
                view.showNotFullyAccessible();
            }

        }
    }

    @Override
    public void hideProgress() {
        ProfileModel profileModel = MerchantPreferences.requireInstance().getProfileModel();
        ProfileInfoModel profile = profileModel == null ? null : profileModel.getProfile();
        // A missing phone becomes "". A missing profile leaves countryCode null, which
        // StringBuilder appends as "null". For example, phone "0900" and code "84" give
        // "cpn=0900&cc=84".
        String phoneNumber = profile == null || profile.phoneNumber == null ? "" : profile.phoneNumber;
        String countryCode = profile == null ? null : profile.getCountryCode();
        StringBuilder builder = new StringBuilder();
        builder.append("https://merchant.example/cskh/de-xuat-tinh-nang?cpn=").append(phoneNumber).append("&cc=").append(countryCode);

        String url = builder.toString();

        EateryStatusView view = this.view;

        if (view != null) {
            view.openUrl(url);
        }

    }

    @Override
    public void hideEmpty() {
        ProfileModel model = MerchantPreferences.requireInstance().getProfileModel();
        RoleUserModel[] roles = model == null ? null : model.getRoles();
        if (roles != null) {
            int length = roles.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    RoleUserModel role = roles[i];
                    if (role == RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER || role == RoleUserModel.LOX_WAREHOUSE_MANAGER) {
                        EateryStatusView view = this.view;
                        if (view != null) {
                            view.showWarehouseManager();
                        }
                        if (view != null) {
                            view.showWarehouseManagerHint();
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
        EateryStatusView view = this.view;
        if (view != null) {
            view.hideWarehouseManager();
        }
    }

    @Override
    public void setRefreshing(boolean value) {
        if (getProfileManager().getEaterySoju().isFullyAccessibleByEateryManager()) {
            EaterySojuModel model = MerchantPreferences.requireInstance().getEaterySoju();
            if (model == null) {
                return;
            }
            if (model.isActive()) {
                EateryStatusView view = this.view;
                if (view != null) {
                    view.updateAccessibility(model.isFullyAccessibleByEateryManager(), model.isCheckedIn());
                }
            } else {
                EateryStatusView view = this.view;
                if (view != null) {
                    view.updateAccessibility(model.isFullyAccessibleByEateryManager(), false);
                }

            }
            // An inactive eatery shows a message and sends no request.
            if (!model.isActive()) {
                EateryStatusView view = this.view;
                if (view != null) {
                    view.showInactiveMessage();

                }
                return;
            }
            EateryModel eateryModel = MerchantPreferences.requireInstance().getEatery();
            if (eateryModel == null) {
                return;
            }
            CheckInParam param = new CheckInParam(value);
            EateryStatusView view = this.view;
            if (view != null) {
                // Loading stays on until onStatusChanged or onStatusError clears it.
                view.setLoading(true);

            }

            // With location on and no fix yet, a check-in without coordinates is sent at once. The
            // callback below sends another one when a location arrives. With a fix, only the
            // callback sends.
            if (LocationHelper.isLocationEnabled(ResourceUtils2.getContext())) {
                if (LocationHelper.getInstance().getLocation() == null) {
                    String uniquePsuedoID = DeviceUtils.getDeviceId();
                    Intrinsics.checkNotNullExpressionValue(uniquePsuedoID, "uniquePsuedoID");
                    TrackingDataCheckIn trackingInfo = new TrackingDataCheckIn(null, uniquePsuedoID);
                    String trackingJson = new Gson().toJson(trackingInfo);
                    Intrinsics.checkNotNullExpressionValue(trackingJson, "trackingObject");
                    byte[] bytes = trackingJson.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    // Flag 2 is NO_WRAP. Tracking data is "<base64 json>.<signature>", signed over
                    // the encoded text rather than the raw JSON.
                    String encodedPayload = Base64.encodeToString(bytes, 2);
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String finalSignature = String.format("%s.%s", Arrays.copyOf(new Object[]{encodedPayload, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), encodedPayload)}, 2));
                    Intrinsics.checkNotNullExpressionValue(finalSignature, "format(format, *args)");
                    param.setTrackingData(finalSignature);
                    this.sendCheckIn(eateryModel, param, value);
                }

                LocationHelper.getInstance().addCallback(new CheckInLocationListener(param, this, eateryModel, value));

                return;
            }
            // With location off, exactly one check-in is sent, without coordinates.
            String uniquePsuedoID = DeviceUtils.getDeviceId();
            Intrinsics.checkNotNullExpressionValue(uniquePsuedoID, "uniquePsuedoID");
            TrackingDataCheckIn trackingInfo = new TrackingDataCheckIn(null, uniquePsuedoID);
            String trackingJson = new Gson().toJson(trackingInfo);
            Intrinsics.checkNotNullExpressionValue(trackingJson, "trackingObject");
            byte[] bytes = trackingJson.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodedPayload = Base64.encodeToString(bytes, 2);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String finalSignature = String.format("%s.%s", Arrays.copyOf(new Object[]{encodedPayload, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), encodedPayload)}, 2));
            Intrinsics.checkNotNullExpressionValue(finalSignature, "format(format, *args)");
            param.setTrackingData(finalSignature);
            this.sendCheckIn(eateryModel, param, value);
        } else {
            EateryStatusView view = this.view;
            if (view != null) {
                view.showAccessDenied();

            }
        }
    }

    @Override
    public void showContent() {
        EateryStatusView view = this.view;
        if (view != null) {
            view.displayContent();

        }
    }

    @Override
    public void showNoNetwork() {
        EateryModel eatery = MerchantPreferences.requireInstance().getEatery();

        if (eatery == null) return;

        Observable response = ApiClient2.createService(EateryService.class).getEateryDetails(eatery.getId());

        addSubscription(response.compose(SchedulerProvider.io())
                .subscribe(response1 -> onEaterySojuLoaded(EateryStatusPresenter.this, response1),
                        throwable -> onEaterySojuError(EateryStatusPresenter.this, throwable)));
    }

    /**
     * checkIn only decides which success or error message the callbacks show.
     */
    public final void sendCheckIn(EateryModel model, CheckInParam param, boolean checkIn) {
        Observable response = ApiClient2.createService(EateryService.class).checkIn(model.getId(), param);
        addSubscription(response.compose(SchedulerProvider.io())
                .subscribe(response1 -> onStatusChanged(EateryStatusPresenter.this, checkIn, response1),
                        throwable -> onStatusError(checkIn, EateryStatusPresenter.this, throwable)));
    }

    @Override
    public void showRetryButton() {
        subscribe(ApiClient2.createService(GcmApi.class).sendGcmRequest(new GCMRequest(FirebaseInstanceId.getInstance().getToken(), DeviceUtils.getDeviceId())),
                data -> onTrackingSent(data),
                error -> onTrackingError(error));
        MerchantPreferences.requireInstance().clearSession();

        EateryStatusView view = this.view;
        if (view != null) {
            view.showTokenSynced();
        }

        // deleteInstanceId blocks on network I/O, so it runs off the main thread.
        Thread tokenThread = new Thread(() -> refreshFirebaseToken());
        tokenThread.start();
    }

    /**
     * On success the ready flag is stored and CHANGE_MERCHANT_STATUS is posted. With no view
     * attached the method returns first, so neither happens.
     */
    public static final void onStatusChanged(EateryStatusPresenter presenter, boolean isOpen, BaseResponse response1) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        EateryStatusView eateryStatusView = presenter.view;
        if (eateryStatusView == null) {
            return;
        }

        if (isOpen) {
            EateryStatusView view = eateryStatusView;
            if (view != null) {
                view.showStatusOpened();
            }
        } else {
            EateryStatusView view = eateryStatusView;
            if (view != null) {
                view.showStatusClosed();
            }
        }
        eateryStatusView = presenter.view;
        if (eateryStatusView != null) {
            eateryStatusView.setLoading(false);
        }
        MerchantPreferences.requireInstance().setReadyReceiveOrder(isOpen);
        EventBus.getInstance().post(new Event("CHANGE_MERCHANT_STATUS"));
    }

    /**
     * On failure the stored ready flag is left unchanged, and loading is cleared.
     */
    public static final void onStatusError(boolean isOpen, EateryStatusPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (isOpen) {
            EateryStatusView view = presenter.view;
            if (view != null) {
                view.showOpenError();
            }

        } else {
            EateryStatusView view = presenter.view;
            if (view != null) {
                view.showCloseError();
            }

        }

        EateryStatusView view = presenter.view;
        if (view != null) {
            view.setLoading(false);
        }

        throwable.printStackTrace();
    }

    /**
     * The eatery is saved and published before the view is updated. An inactive eatery is shown as
     * closed.
     */
    public static final void onEaterySojuLoaded(EateryStatusPresenter presenter, BaseResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        MerchantPreferences.requireInstance().saveEaterySoju((EaterySojuModel) response.getData());
        EateryUseCase useCase = EateryUseCase.companion.getInstance();
        Object data = response.getData();
        Intrinsics.checkNotNullExpressionValue(data, "response.data");
        useCase.publishEaterySoju((EaterySojuModel) data);
        EateryStatusView view = presenter.view;
        if (view != null) {
            view.showConsiderateStatus(((EaterySojuModel) response.getData()).getConsiderateStatus());
        }
        if (((EaterySojuModel) response.getData()).isActive()) {
            view = presenter.view;
            if (view != null) {
                view.updateAccessibility(((EaterySojuModel) response.getData()).isFullyAccessibleByEateryManager(), ((EaterySojuModel) response.getData()).isCheckedIn());
            }
        } else {
            view = presenter.view;
            if (view != null) {
                view.updateAccessibility(((EaterySojuModel) response.getData()).isFullyAccessibleByEateryManager(), false);
            }
        }
    }

    public static final void onEaterySojuError(EateryStatusPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        EateryStatusView view = presenter.view;
        if (view != null) {
            view.showEateryError();
        }
    }

    public static final void onTrackingSent(Object resp) {
        ApiClient2.clearAccessToken();
    }

    public static final void onTrackingError(Throwable error) {
        ApiClient2.clearAccessToken();
    }

    /**
     * Any IOException is only logged.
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
