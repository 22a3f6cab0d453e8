/*
 * Shows the dish-rating screen for one supply item. onCreate inflates the layout and makes the
 * action bar's back action finish the activity. It then builds a RatingDishFragment from the
 * launching intent's extras and passes it, with the fragment container id, to
 * FragmentNavigator3.removeFragment. The nested launcher builds an intent whose extras carry the
 * DishModel under "LOSUPPY_ITEM".
 */
package lozi.loship_merchant.screens.rating_losupply.rating_dish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.widget.ActionBarMerchant;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.FragmentNavigator3;
import unnamed.ResourceIds5;
import kotlin.jvm.functions.Function0;
import unnamed.RatingDishFragment;

public final class LoSupplyRatingDishActivity extends BaseActivity {

	public static final LoSupplyRatingLauncher companion = new LoSupplyRatingLauncher();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dish_rating_item);
		((ActionBarMerchant) findViewById(R.id.actionBar)).setBackListener(new BackClickHandler());
		// If there is no fragment manager or no intent extras, onCreate stops here, leaving the
		// layout and action bar on screen but no fragment.
		if (getSupportFragmentManager() == null) {
			return;
		}
		if (getIntent().getExtras() == null) {
			return;
		}
		FragmentNavigator3.removeFragment(getSupportFragmentManager(),
				RatingDishFragment.Companion.newInstance(getIntent().getExtras()), R.id.fragment_container);
	}

	public void _$_clearFindViewByIdCache() {
	}

	private final void finishActivity() {
		finish();
	}

	public static final class LoSupplyRatingLauncher {
		public LoSupplyRatingLauncher() {
		}

		public final Intent createIntent(final Activity from, final DishModel supplyItem) {
			Intrinsics.checkNotNullParameter(from, "from");
			// Both arguments are Kotlin non-null parameters, so a null argument throws before any
			// intent is built.
			Intrinsics.checkNotNullParameter(supplyItem, "supplyItem");
			final Intent intent = new Intent(from, LoSupplyRatingDishActivity.class);
			intent.putExtra("LOSUPPY_ITEM", supplyItem);
			return intent;
		}
	}

	// Back action of the action bar: closes this screen.
	final class BackClickHandler extends Lambda<Unit> implements Function0<Unit> {

		BackClickHandler() {
			super(0);
		}

		@Override
		public Unit invoke() {
			finishActivity();
			return Unit.INSTANCE;
		}
	}
}
