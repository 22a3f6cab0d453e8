/*
 * Hosts the promotion picker. onCreate passes the launching extras, EATERY_ID and CITY_ID from
 * createIntent, to a PromotionPickerFragment in container. openPromotionDetail starts the detail
 * screen for a result with request code 337. An OK result from it makes this activity also finish
 * with RESULT_OK, so the outcome reaches whoever launched the picker.
 */
package lozi.loship_merchant.screens.promotion_picker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.screens.promotion_detail_losupply.PromotionLosupplyDetailActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentTransactions;
import unnamed.PromotionPickerFragment;

public final class PromotionPickerActivity extends BaseActivity {

    public void _$_clearFindViewByIdCache() {
    }

    public final void finishWithResult() {
        Intent data = new Intent();
        // The result intent carries no extras, so the caller learns only that the flow completed
        // with OK.
        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    public final void openPromotionDetail(int eateryId, String promotionCode) {
        Intent intent = PromotionLosupplyDetailActivity.factory.createIntent(this, eateryId, promotionCode);
        this.startActivityForResult(intent, 337);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled detail screen, leaves the picker open.
        if (requestCode == 337 && resultCode == Activity.RESULT_OK) {
            this.finishWithResult();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(lozi.loship_merchant.R.layout.activity_promotion_picker);
        // Extras are passed through unchanged; getExtras gives null when the intent has none.
        PromotionPickerFragment fragment = PromotionPickerFragment.Companion.newInstance(this.getIntent().getExtras());
        FragmentTransactions.replaceFragment(this.getSupportFragmentManager(), fragment, R.id.container);
    }

    public static final PromotionPickerActivity.PromotionPickerIntentFactory factory = new PromotionPickerActivity.PromotionPickerIntentFactory((DefaultConstructorMarker) null);

    public static final class PromotionPickerIntentFactory {


        public PromotionPickerIntentFactory() {
        }

        /**
         * Both ids go into one bundle attached as extras, and onCreate forwards that bundle as a
         * whole to the fragment.
         */
        public final Intent createIntent(Context context, int eateryId, int cityId) {
            Intent intent = new Intent(context, PromotionPickerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("EATERY_ID", eateryId);
            bundle.putInt("CITY_ID", cityId);
            intent.putExtras(bundle);
            return intent;
        }


        public PromotionPickerIntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Intent createIntent(Context context, int eateryId, int cityId) {
        return factory.createIntent(context, eateryId, cityId);
    }
}
