/*
 * Hosts a DishImportFragment for one DishImportModel passed under DISH_IMPORT_KEY.
 * Companion.createIntent writes that extra. Back pops the fragment back stack while more than one
 * entry remains, and otherwise finishes.
 */
package lozi.loship_merchant.screens.warehouse.import_.select_cell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.DishImportModel;

import unnamed.DishImportFragment;
import unnamed.FragmentNavigator3;

public final class MapSelectCellToolActivity extends BaseActivity {

   public static final String DISH_IMPORT_KEY = "DISH_IMPORT";
   public static final Companion Companion = new Companion();

   public static final String getDishImportKey() {
      return DISH_IMPORT_KEY;
   }

   public void _$_clearFindViewByIdCache() {}

   public void onBackPressed() {
      if(this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
         this.getSupportFragmentManager().popBackStack();
      } else {
         this.finish();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_warehouse_map_select);
      Bundle bundle = this.getIntent().getExtras();
      Serializable serializableExtra = null;
      if(bundle != null) {
         serializableExtra = bundle.getSerializable(DISH_IMPORT_KEY);
      }

      // A value under the key that is not a DishImportModel throws ClassCastException here.
      DishImportModel dishModel = (DishImportModel)serializableExtra;
      // Missing extras or a missing key leave the container empty.
      if(dishModel == null) {
         return;
      }
      FragmentNavigator3.removeFragment(this.getSupportFragmentManager(), DishImportFragment.Companion.newInstance(dishModel), R.id.fragment_container);
   }

   public static final class Companion {
      public Companion() {}

      public final Intent createIntent(Activity from, DishImportModel dish) {
         Intent intent = new Intent(from, MapSelectCellToolActivity.class);
         // Uses the same key that onCreate reads.
         intent.putExtra(MapSelectCellToolActivity.getDishImportKey(), dish);
         return intent;
      }
   }
}
