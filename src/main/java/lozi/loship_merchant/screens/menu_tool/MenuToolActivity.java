package lozi.loship_merchant.screens.menu_tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;

import unnamed.AuthErrorFragment;
import unnamed.GroupDishCollectionFragment;
import unnamed.ItemPresenter;
import unnamed.MenuToolNavigator;
import unnamed.MenuToolView;
import androidx.fragment.app.FragmentTransaction;

public class MenuToolActivity extends BaseActivityMVP<ItemPresenter> implements MenuToolView {
    /**
     * True from onResume until state is saved or onStop. A replacement requested while false is not applied later.
     */
    public boolean resumed = false;

    public static Intent createIntent(Context context, int eateryId) {
        Intent intent = new Intent(context, MenuToolActivity.class);
        intent.putExtra("EATERY_ID", eateryId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_tool);
        // The navigator holds this manager and activity until onDestroy clears them.
        MenuToolNavigator.setFragmentManagerAndActivity(getSupportFragmentManager(), this);
        // A missing EATERY_ID reads as 0 and is passed to the presenter unchanged.
        int eateryId = getIntent().getIntExtra("EATERY_ID", 0);
        presenter.requestItem(eateryId);
    }

    @Override
    public void showGroupDishCollection(int groupId) {
        replaceFragment(GroupDishCollectionFragment.newInstance(groupId));
    }

    @Override
    public ItemPresenter createPresenter() {
        return new ItemPresenter(this);
    }

    // fragments are only swapped while the activity is resumed
    public final void replaceFragment(Fragment fragment) {
        if (resumed) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void showAuthError() {
        replaceFragment(AuthErrorFragment.newInstance(getString(R.string.fragment_menuTool_authError_title)));
    }

    @Override
    public void onDestroy() {
        MenuToolNavigator.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        resumed = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is reset in onStop rather than onPause, so a paused but still visible activity
        // keeps swapping fragments until its state is saved.
        resumed = false;
    }
}
