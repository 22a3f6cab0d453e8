/*
 * Shows an address-search screen. On first creation it inflates the search layout and puts a new
 * SearchAddressFragment into the content panel. Callers build the Intent that opens it through the
 * static getInstance or the Companion method it forwards to; neither adds extras.
 */
package lozi.loship_merchant.models.maps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import unnamed.SearchAddressFragment;

public final class SearchActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores the one already shown, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(this.getSupportFragmentManager(), SearchAddressFragment.Companion.newInstance(), R.id.contentPanel);
        }
    }

    public static final Intent getInstance(Activity from) {
        return SearchActivity.Companion.getInstance(from);
    }

    public void _$_clearFindViewByIdCache() {
    }


    public static final class Companion {
        public final Intent getInstance(Activity from) {
            return new Intent(from, SearchActivity.class);
        }

        private Companion() {
        }

        /**
         * The single Companion instance is made through this constructor, which ignores its marker
         * and delegates to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
