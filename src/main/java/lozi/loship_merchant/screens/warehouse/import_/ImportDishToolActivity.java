/*
 * A two-tab tool with a QR scanner page first and a code input page second. The pager's swiping is
 * disabled, so only taps on the tabs switch pages. Tab icons and titles are built in the same
 * order as the fragments: index 0 is QR and index 1 is code input. onCreate sets the layout and a
 * back listener on the action bar, then calls setupViewPager, which builds the pager and tabs and
 * sets the same finishing back listener again.
 */
package lozi.loship_merchant.screens.warehouse.import_;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TabLayoutEx;
import lozi.loship_merchant.widget.ViewPagerEx;

import kotlin.jvm.functions.Function0;
import unnamed.FragmentListPagerAdapter;
import unnamed.InputCodeFragment;
import unnamed.QrScannerFragment;
import unnamed.ResourceIds5;
import unnamed.ResourceUtils2;
import kotlin.Unit;

public final class ImportDishToolActivity extends BaseActivity {
   public static final Companion Companion = new Companion();
   /**
    * Sets the length of the icon and title arrays. A new tab needs this raised, plus an icon, a
    * title and a fragment at the same index.
    */
   public final int tabCount = 2;

   public void _$_clearFindViewByIdCache() {}

   public final int[] getTabIcons() {
      int[] icons = new int[tabCount];
      icons[0] = R.drawable.ic_tab_qr;
      icons[1] = R.drawable.ic_tab_input_code;
      return icons;
   }

   public final String[] getTabTitles() {
      String[] titles = new String[tabCount];
      titles[0] = ResourceUtils2.getString(R.string.tab_qr_scanner);
      titles[1] = ResourceUtils2.getString(R.string.tab_input_code);
      return titles;
   }

   public final void setupViewPager() {
      ((ViewPagerEx)this.findViewById(R.id.viewPager)).setOffscreenPageLimit(1);
      ((ViewPagerEx)this.findViewById(R.id.viewPager)).disableSwipe();

      // This order must match getTabIcons and getTabTitles.
      List<Fragment> _fragments = new ArrayList<>();
      _fragments.add(QrScannerFragment.Companion.newInstance());
      _fragments.add(InputCodeFragment.Companion.newInstance());

      ((ViewPagerEx)this.findViewById(R.id.viewPager)).setAdapter(new FragmentListPagerAdapter(this.getSupportFragmentManager(), _fragments));
      ((TabLayoutEx)this.findViewById(R.id.tabLayout)).setupWithViewPager((ViewPagerEx)this.findViewById(R.id.viewPager));
      ((TabLayoutEx)this.findViewById(R.id.tabLayout)).setTabMode(TabLayout.MODE_FIXED);
      ((TabLayoutEx)this.findViewById(R.id.tabLayout))
              .setupTabs(this.getTabIcons(), this.getTabTitles(), false);
      ((ActionBarMerchant)this.findViewById(R.id.actionBar)).setBackListener(
              new Function0<Unit>() {
                           public Unit invoke() {
                              ImportDishToolActivity.this.finish();
                              return Unit.INSTANCE;
                           }
                        }
      );
   }

   public void onBackPressed() {
      // Finishes instead of popping the last entry, so the container is never left empty.
      if(this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
         this.getSupportFragmentManager().popBackStack();
      } else {
         this.finish();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_warehouse_tool_search_dish);
      ((ActionBarMerchant)this.findViewById(R.id.actionBar)).setBackListener(new Function0<Unit>() {
         public Unit invoke() {
            ImportDishToolActivity.this.finish();
            return Unit.INSTANCE;
         }
      });
      this.setupViewPager();
   }

   public static final class Companion {
      public Companion() {}

      /**
       * No extras are needed.
       */
      public final Intent createIntent(Activity from) {
         return new Intent(from, ImportDishToolActivity.class);
      }
   }

   public ImportDishToolActivity() {
   }
}
