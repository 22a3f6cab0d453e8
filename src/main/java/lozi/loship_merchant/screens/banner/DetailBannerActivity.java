/*
 * Shows the detail of one banner or one event in a single fragment container. Callers build the
 * launch intent through Companion or the static wrappers, which store either a serializable
 * BannerModel under BANNER or an int under EVENT_ID. onCreate reads both back and picks the
 * matching BannerDetailFragment factory, and the banner wins when both are present. A fragment is
 * installed only on a fresh start, not when the activity is recreated from saved state.
 */
package lozi.loship_merchant.screens.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.banner.BannerModel;

import unnamed.BannerDetailFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;

public final class DetailBannerActivity extends BaseActivity {
    /**
     * Extra keys shared by Companion's intent builders and onCreate, so renaming one side alone
     * breaks the hand-off.
     */
    private static final String BANNER = "BANNER";
    private static final String EVENT_ID = "EVENT_ID";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.banner_detail_activity);
        Bundle extras = getIntent().getExtras();
        // Null when the intent has no extras or no BANNER entry; the cast assumes anything stored
        // under BANNER is a BannerModel.
        BannerModel bannerModel = (BannerModel) (extras == null ? null : extras.getSerializable(BANNER));
        // -1 marks a missing event id, so an event whose id is -1 can't be opened this way.
        int intExtra = getIntent().getIntExtra(EVENT_ID, -1);
        // On recreation the fragment manager restores the earlier fragment, so only a first start
        // installs one here.
        if (bundle != null) {
            return;
        }
        if (bannerModel != null) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), BannerDetailFragment.FACTORY.newInstanceForBanner(bannerModel), R.id.fragment_container);
        } else if (intExtra != -1) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), BannerDetailFragment.FACTORY.newInstanceForEvent(intExtra), R.id.fragment_container);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createEventIntent(Context context, int eventId) {
            Intent intent = new Intent(context, DetailBannerActivity.class);
            intent.putExtra(DetailBannerActivity.EVENT_ID, eventId);
            return intent;
        }

        public final Intent createBannerIntent(Context context, BannerModel bannerModel) {
            Intent intent = new Intent(context, DetailBannerActivity.class);
            intent.putExtra(DetailBannerActivity.BANNER, (Serializable) bannerModel);
            return intent;
        }
    }

    /**
     * Static entry points that only delegate to Companion.
     */
    public static final Intent newEventIntent(Context context, int eventId) {
        return Companion.createEventIntent(context, eventId);
    }

    public static final Intent newBannerIntent(Context context, BannerModel bannerModel) {
        return Companion.createBannerIntent(context, bannerModel);
    }
}
