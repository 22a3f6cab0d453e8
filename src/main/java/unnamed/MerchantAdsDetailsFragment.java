package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

/**
 * One bought ad, loaded by the ADS_ID in its arguments: its status row. AdsNavigator opens it from
 * the ads list (MerchantAdsFragment) and from a launch with ADS_ID.
 */
public final class MerchantAdsDetailsFragment extends BaseCollectionFragment<BaseView2> {
    public static final Companion Companion = new Companion();

    public final int getAdsId() {
        Bundle bundle = getArguments();
        return bundle == null ? -1 : bundle.getInt("ADS_ID", -1);
    }

    @Override
    public BaseView2 createPresenter() {
        return new BaseView2() {
        };
    }

    @Override
    public void initAdapter() {
        addItem(AdsStatusItem.class);
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        // -1 means no ad was named: there is nothing to show, so the screen closes.
        if (getAdsId() == -1) {
            AdsNavigator.dismissListener();
            return;
        }
        showLoading();
        addDisposable(AdvertisementUsecase.getInstance().fetchAdDetails(getAdsId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(ads -> {
                    hideLoading();
                    adapter.setItems(AdsStatusItem.class, Collections.singletonList(new AdsStatusItem(ads)));
                }, error -> {
                    hideLoading();
                    showError(error.getMessage());
                }));
    }

    public static final class Companion {
        public final MerchantAdsDetailsFragment newInstance(Bundle bundle) {
            MerchantAdsDetailsFragment fragment = new MerchantAdsDetailsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
