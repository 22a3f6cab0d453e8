package lozi.ship.common.activity;

import android.os.Bundle;

import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.BaseView3;

public abstract class BaseActivityMVP<P extends BaseView3> extends BaseActivity {

    public abstract P createPresenter();

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must not return null, since every lifecycle callback below dereferences
        // presenter.
        // The presenter holds its view from its constructor on.
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        // The presenter lets its view go before the base class runs its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
