/*
 * Lets the user rate an order's shipper. onCreate reads the serialized OrderModel from the
 * "ORDER_MODEL" extra, shows the shipper's name and hands the order to the RatingPresenter.
 * Tapping one of the three rate buttons marks it selected, shows a triangle marker, resizes a
 * divider and passes a RateType to the presenter, while the action bar's done button passes the
 * review text. The presenter answers through the view callbacks, which show toasts for a missing
 * rate, success or failure, reveal a length error, or return the updated order as the activity
 * result. While the loading view is visible, done and back do nothing.
 */
package lozi.loship_merchant.screens.rating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.models.defination.RateType;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.KeyboardUtils;
import unnamed.OrderActionsView;
import unnamed.RatingPresenter;
import unnamed.RatingView;
import unnamed.ResourceUtils2;
import unnamed.SpanBuilder;
import kotlin.Unit;

public class RatingShipperActivity extends BaseActivityMVP<RatingView> implements OrderActionsView, View.OnClickListener {
    public ActionBarMerchant actionBar;
    public TextView shipperName;
    public EditText reviewEditText;
    public View goodRateButton, badRateButton, neutralRateButton;
    public TextView errorText;
    public View triangle;
    public View divider;
    public View loadingView;

    private Unit submitReview() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            return Unit.INSTANCE;
        }
        // The text is passed as typed, without trimming.
        presenter.showMessage(reviewEditText.getText().toString());
        return Unit.INSTANCE;
    }

    private Unit onBackClicked() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            return Unit.INSTANCE;
        }
        finish();
        return Unit.INSTANCE;
    }

    @Override
    public void showCancelDialog() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_rating_shipper_no_selected_rate_type), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the divider's LinearLayout weight to 1, 3 or 5 for good, neutral or bad, so its share
     * of the row differs for each choice. An unknown id keeps the previous weight but still shows
     * the triangle.
     */
    public final void updateRateSelection(View button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
        switch (button.getId()) {
            case R.id.btn_good_rate:
                params.weight = 1;
                break;
            case R.id.btn_neutral_rate:
                params.weight = 3;
                break;
            case R.id.btn_bad_rate:
                params.weight = 5;
                break;
        }
        triangle.setVisibility(View.VISIBLE);
        // Reassigning the layout params makes the changed weight take effect on the next layout
        // pass.
        divider.setLayoutParams(params);
    }

    public final void bindReviewHeader(OrderModel order) {
        ShipperModel shipper = order.getShipper();
        // With no shipper the screen closes, but onCreate still goes on to pass the order to the
        // presenter.
        if (shipper == null) {
            finish();
            return;
        }
        // The header is the review-for string resource followed by a space and the shipper's name.
        // The SpanBuilder gets its color and typeface before the name is appended. It works in
        // place on the same SpannableStringBuilder that the TextView then receives.
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.activity_rating_shipper_review_for));
        SpanBuilder spanBuilder = SpanBuilder.create(builder);
        spanBuilder.setColor(ResourceUtils2.getColor(R.color.gray_42));
        spanBuilder.setTypeface(KeyboardUtils.INSTANCE.getFont(this));
        spanBuilder.appendFormat("%s", " " + shipper.getName());
        spanBuilder.build();
        shipperName.setText(builder);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * On success the updated order goes back under "ORDER_MODEL" with RESULT_OK, so the launching
     * screen receives it in onActivityResult, and then the screen closes.
     */
    @Override
    public void showOrder(OrderModel order) {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_rating_shipper_send_review_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("ORDER_MODEL", order);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showRefundInfo() {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(ResourceUtils2.getString(R.string.activity_rating_shipper_text_length_error));
    }

    @Override
    public RatingView createPresenter() {
        return new RatingPresenter(this);
    }

    @Override
    public void onClick(View button) {
        // All three buttons are cleared first, so only the tapped one stays selected.
        goodRateButton.setSelected(false);
        badRateButton.setSelected(false);
        neutralRateButton.setSelected(false);
        updateRateSelection(button);

        // Stays null if the id matches none of the three buttons, and that null is still passed to
        // the presenter.
        RateType type = null;
        switch (button.getId()) {
            case R.id.btn_good_rate:
                goodRateButton.setSelected(true);
                type = RateType.GOOD;
                break;
            case R.id.btn_neutral_rate:
                neutralRateButton.setSelected(true);
                type = RateType.NEUTRAL;
                break;
            case R.id.btn_bad_rate:
                badRateButton.setSelected(true);
                type = RateType.BAD;
                break;
        }
        presenter.showRateType(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rating_shipper);

        actionBar = findViewById(R.id.action_bar);
        ImageView avatarImage = (ImageView) findViewById(R.id.avatar);

        TextView eateryName = (TextView) findViewById(R.id.tv_eatery_name);
        shipperName = (TextView) findViewById(R.id.tv_shipper_name);
        goodRateButton = findViewById(R.id.btn_good_rate);
        neutralRateButton = findViewById(R.id.btn_neutral_rate);
        badRateButton = findViewById(R.id.btn_bad_rate);
        reviewEditText = (EditText) findViewById(R.id.edt_review);
        errorText = (TextView) findViewById(R.id.tv_error_text_length);
        divider = findViewById(R.id.dividerX);
        triangle = findViewById(R.id.img_triangle);
        loadingView = findViewById(R.id.rll_loading);
        findViewById(R.id.lnl_review_container);

        actionBar.setBackListener(this::onBackClicked);
        actionBar.setDoneListener(this::submitReview);

        goodRateButton.setOnClickListener(this);
        neutralRateButton.setOnClickListener(this);
        badRateButton.setOnClickListener(this);

        // The "ORDER_MODEL" extra is required: getExtras returns null when no extras were set, and
        // a missing order makes bindReviewHeader throw.
        Bundle args = getIntent().getExtras();
        OrderModel order = (OrderModel) args.getSerializable("ORDER_MODEL");
        bindReviewHeader(order);
        presenter.showOrder(order);
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.activity_rating_shipper_send_review_fail), Toast.LENGTH_SHORT).show();
    }
}
