/*
 * Forwards an incoming launch to SplashActivity. onStart starts the presenter, then openSplash
 * passes along the intent's data URI, its extras bundle under "DATA_EXTRA" and the
 * "open_same_eatery_supply_item" flag, which defaults to false.
 */
package lozi.loship_merchant.screens.redirect;

import android.content.Intent;
import android.net.Uri;

import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;

import unnamed.ItemView;
import unnamed.ListItemMarker;
import unnamed.OrderDetailPresenter4;

public final class RedirectActivity extends BaseActivityMVP<ItemView> implements ListItemMarker {

	@Override
	public ItemView createPresenter() {
		return new OrderDetailPresenter4(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.start();
		openSplash(getIntent().getData());
	}

	public final void openSplash(final Uri data) {
		final Intent splashIntent = new Intent(this, SplashActivity.class);
		// With no data URI, the splash starts with no extras and this activity is not finished, so
		// it stays below the splash; only the data branch closes it.
		if (data == null) {
			startActivity(splashIntent);
		} else {
			splashIntent.setData(data);
			splashIntent.putExtra("DATA_EXTRA", getIntent().getExtras());
			splashIntent.putExtra("open_same_eatery_supply_item",
					getIntent().getBooleanExtra("open_same_eatery_supply_item", false));
			startActivity(splashIntent);
			finish();
		}
	}

	public void _$_clearFindViewByIdCache() {
	}
}
