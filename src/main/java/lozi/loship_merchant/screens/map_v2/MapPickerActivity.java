/*
 * Hosts the address picker fragment in a generic fragment container and adds it only on first
 * creation, so a recreated activity keeps the fragment it restored.
 */
package lozi.loship_merchant.screens.map_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.AddressPickerFragment;
import unnamed.FragmentNavigator3;

public class MapPickerActivity extends BaseActivity {

    /**
     * The intent carries no extras, and the fragment is created without arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MapPickerActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), AddressPickerFragment.newInstance(), R.id.fragment_container);
        }
    }
}
