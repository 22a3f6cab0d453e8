/*
 * A bare screen that only creates a BaseViewPresenter bound to itself; onCreate sets no layout and
 * just defers to BaseActivityMVP.
 */
package lozi.loship_merchant.screens.rating.activity;

import android.os.Bundle;

import lozi.loship_merchant.common.activity.BaseActivityMVP;

import unnamed.BaseViewPresenter;
import unnamed.CancelOrderSummaryContract;
import unnamed.ListenerMarker;

public class RatingActivity extends BaseActivityMVP<CancelOrderSummaryContract> implements ListenerMarker {

    @Override
    public CancelOrderSummaryContract createPresenter() {
        return new BaseViewPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
