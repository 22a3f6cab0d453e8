package lozi.loship_merchant.screens.merchant_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.widget.ActionbarUser;

import unnamed.EateryRegisterPresenter;
import unnamed.MerchantRegisterView;

/**
 * Last step of the new merchant's form, opened by CategorySelectFragment: shows the stored form
 * (name, phone, address, city, service) with the picked categories and sends it to create the
 * eatery. An eatery registered from a Loship eatery (a source eatery) counts as a partner; any
 * other goes on to the policy step when it has no active contract, and to the avatar step when it
 * was not created.
 */
public class NewMerchantPreviewInfoActivity extends BaseActivityMVP<EateryRegisterPresenter> implements MerchantRegisterView {

    public static final Factory companion = new Factory();

    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;
    public TextView cityView;
    public TextView categoriesView;
    public TextView messageView;
    public Button submitButton;
    public View progress;
    public boolean isPartner;

    @Override
    public EateryRegisterPresenter createPresenter() {
        return new EateryRegisterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_merchant_preview_info);
        ActionbarUser actionBar = findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.new_merchant_preview_title);
        actionBar.setBackListener(this::finish);
        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        addressView = findViewById(R.id.tv_address);
        cityView = findViewById(R.id.tv_city);
        categoriesView = findViewById(R.id.tv_categories);
        messageView = findViewById(R.id.tv_message);
        submitButton = findViewById(R.id.btn_submit);
        progress = findViewById(R.id.progress);
        categoriesView.setText(getIntent().getStringExtra("CATEGORIES"));
        submitButton.setOnClickListener(v -> presenter.submitEatery(isPartner));
        presenter.loadInitialValues();
    }

    @Override
    public void showRegisterBuilder(MerchantRegisterModel.MerchantRegisterBuilder registerBuilder, String cityName) {
        nameView.setText(registerBuilder.getEateryName());
        phoneView.setText(registerBuilder.getEateryPhone());
        addressView.setText(registerBuilder.getAddress());
        cityView.setText(cityName);
        isPartner = registerBuilder.getSourceEateryId() != 0;
    }

    @Override
    public void showErrorMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        submitButton.setEnabled(true);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        submitButton.setEnabled(enable);
    }

    @Override
    public void clearForm() {
        nameView.setText("");
        phoneView.setText("");
        addressView.setText("");
        cityView.setText("");
        categoriesView.setText("");
    }

    /** The policy step (PrivacyActivity in its register mode), started by name: it waits on HomeActivity. */
    @Override
    public void showRegisterForm() {
        Intent intent = new Intent().setClassName(this, "lozi.loship_merchant.screens.privacy.PrivacyActivity");
        intent.putExtra("IS_REGISTER", true);
        startActivity(intent);
        finish();
    }

    /** The avatar step, started by name: its fragment (MerchantImagePickerFragment) is not in the build yet. */
    @Override
    public void showNextStep() {
        startActivity(new Intent().setClassName(this, "lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddAvatarActivity"));
    }

    public static final class Factory {
        public final Intent newIntent(Context context, String categories, boolean isAutoPush, RedirectInfo redirectInfo) {
            Intent intent = new Intent(context, NewMerchantPreviewInfoActivity.class);
            intent.putExtra("CATEGORIES", categories);
            intent.putExtra("IS_AUTO_PUSH", isAutoPush);
            intent.putExtra("REDIRECT_INFO", redirectInfo);
            return intent;
        }
    }
}
