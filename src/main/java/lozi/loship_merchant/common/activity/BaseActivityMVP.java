/*
 * Adds a presenter to BaseActivity: createPresenter runs right after BaseActivity.onCreate, and
 * activity results and destruction are passed on to it. Until then presenter is null, so an
 * earlier call through it throws NullPointerException.
 */
package lozi.loship_merchant.common.activity;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BasePresenter2;

public abstract class BaseActivityMVP<P extends BasePresenter2> extends BaseActivity {

    public abstract P createPresenter();

    public P presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
