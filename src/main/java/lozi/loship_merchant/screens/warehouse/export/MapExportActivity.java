/*
 * Hosts the line export screen. onCreate reads a LineModel and a view-only flag from the intent
 * extras and places a LineExportFragment built from them in fragment_container through
 * FragmentNavigator3.removeFragment. Companion.createIntent and newIntent write the extras under
 * the same keys that onCreate reads. Back pops the fragment back stack while more than one entry
 * remains, and otherwise finishes the activity.
 */
package lozi.loship_merchant.screens.warehouse.export;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.LineModel;

import unnamed.FragmentNavigator3;
import unnamed.LineExportFragment;

public final class MapExportActivity extends BaseActivity {

   public static final String LINE_EXPORT_KEY = "LINE_EXPORT";
   public static final String VIEW_ONLY_KEY = "VIEW_ONLY";
   public static final Companion Companion = new Companion();

   public static final String getLineExportKey() {
      return LINE_EXPORT_KEY;
   }

   public static final String getViewOnlyKey() {
      return VIEW_ONLY_KEY;
   }

   public void _$_clearFindViewByIdCache() {}

   public void onBackPressed() {
      // With one entry or none left, popping would empty the container, so the activity closes
      // instead.
      if(this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
         this.getSupportFragmentManager().popBackStack();
      } else {
         this.finish();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      // Stays false when there are no extras or the key is absent.
      boolean viewOnly = false;
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_warehouse_map_select);
      Bundle bundle = this.getIntent().getExtras();
      if(bundle != null) {
        viewOnly = bundle.getBoolean(VIEW_ONLY_KEY, false);
      }
      bundle = this.getIntent().getExtras();
      Serializable serializableExtra = null;
      if(bundle != null) {
        serializableExtra = bundle.getSerializable(LINE_EXPORT_KEY);
      }
      LineModel lineModel = (LineModel)serializableExtra;
      // Without a line, the layout is shown with no fragment in the container.
      if(lineModel == null) {
         return;
      }

      FragmentNavigator3.removeFragment(this.getSupportFragmentManager(), LineExportFragment.Companion.newInstance(lineModel, viewOnly), R.id.fragment_container);
   }

   public static final class Companion {
      public Companion() {}

      /**
       * The LineModel travels as a Serializable extra.
       */
      public final Intent createIntent(Activity from, LineModel dish, boolean viewOnly) {
         Intent intent = new Intent(from, MapExportActivity.class);
         intent.putExtra(MapExportActivity.getLineExportKey(), dish);
         intent.putExtra(MapExportActivity.getViewOnlyKey(), viewOnly);
         return intent;
      }
   }

   public static final Intent newIntent(Activity activity , LineModel line, boolean viewOnly){
       return Companion.createIntent(activity,line,viewOnly);
   }
}
