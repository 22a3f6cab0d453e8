package lozi.loship_merchant.screens.merchant_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.screens.privacy.PrivacyActivity;

import unnamed.EateryRegisterPresenter;
import unnamed.MerchantRegisterView;
import unnamed.NewMerchantPreviewInfoBinding;

/**
 * Last step of the new merchant's form, opened by CategorySelectFragment: shows the stored form
 * (name, phone, address, city, service) with the picked categories (NewMerchantPreviewInfoBinding)
 * and sends it to create the eatery. An eatery registered from a Loship eatery (a source eatery)
 * counts as a partner; any other goes on to the policy step when it has no active contract, and to
 * the avatar step when it was not created.
 */
public class NewMerchantPreviewInfoActivity extends BaseActivityMVP<EateryRegisterPresenter> implements MerchantRegisterView {

    public static final Factory companion = new Factory();

    public NewMerchantPreviewInfoBinding binding;
    public boolean isPartner;

    @Override
    public EateryRegisterPresenter createPresenter() {
        return new EateryRegisterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewMerchantPreviewInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.actionBar.setTitle(R.string.new_merchant_preview_title);
        binding.actionBar.setBackListener(this::finish);
        binding.tvCategory.setText(getIntent().getStringExtra("CATEGORIES"));
        binding.btnOpenPrivacy.setOnClickListener(v -> presenter.submitEatery(isPartner));
        presenter.loadInitialValues();
    }

    @Override
    public void showRegisterBuilder(MerchantRegisterModel.MerchantRegisterBuilder registerBuilder, String cityName) {
        binding.tvNameMerchant.setText(registerBuilder.getEateryName());
        binding.tvPhone.setText(registerBuilder.getEateryPhone());
        binding.tvAddress.setText(registerBuilder.getAddress());
        binding.tvCity.setText(cityName);
        isPartner = registerBuilder.getSourceEateryId() != 0;
    }

    /** The presenter hands the form's service name here: the department line shows its title. */
    @Override
    public void showErrorMessage(String message) {
        binding.tvDepartment.setText(message);
        for (lozi.loship_merchant.models.department.DepartmentModel department : lozi.loship_merchant.models.department.DepartmentModel.departments) {
            if (department.getServiceName().equals(message)) binding.tvDepartment.setText(department.getTitleId());
        }
    }

    @Override
    public void showProgress() {
        binding.flLoading.setVisibility(View.VISIBLE);
        binding.btnOpenPrivacy.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        binding.flLoading.setVisibility(View.GONE);
        binding.btnOpenPrivacy.setEnabled(true);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        binding.btnOpenPrivacy.setEnabled(enable);
    }

    @Override
    public void clearForm() {
        binding.tvNameMerchant.setText("");
        binding.tvPhone.setText("");
        binding.tvAddress.setText("");
        binding.tvCity.setText("");
        binding.tvCategory.setText("");
    }

    /** The policy step (PrivacyActivity in its register mode). */
    @Override
    public void showRegisterForm() {
        startActivity(PrivacyActivity.createRegisterIntent(this, true));
        finish();
    }

    /** The avatar step. */
    @Override
    public void showNextStep() {
        startActivity(NewMerchantAddAvatarActivity.Companion.createIntent(this));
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
