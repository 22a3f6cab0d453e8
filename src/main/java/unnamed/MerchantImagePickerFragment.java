/*
 * Screen fragment for choosing an image from the device gallery, showing it rounded in an avatar
 * view and driving a submit button, with screen changes triggered by presenter callbacks.
 * initObservers wires the add, change and submit clicks and registers the activity-result
 * launcher; openGallery checks two storage permissions before launching. A picked image arrives
 * either through that launcher or through onActivityResult with request code 296. Both paths hand
 * the decoded bitmap to presenter.showBitmap, and the presenter reports back through showBitmap
 * and showSavedBitmap.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddPhaseTwoActivity;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public final class MerchantImagePickerFragment extends BaseMvpFragment<BitmapView> implements BitmapView2 {
    public static final Companion Companion = new Companion(null);
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    public MerchantImagePickerPresenter createPresenter() {
        return new MerchantImagePickerPresenter(this);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // Supplies AvatarBindingInflater as the function the base class uses to inflate its
        // layout, which is why getBinding holds an AvatarBinding and the cast in getViewBinding
        // succeeds.
        return AvatarBindingInflater.INSTANCE::apply;
    }

    public final AvatarBinding getViewBinding() {
        return (AvatarBinding) getBinding();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        AvatarBinding binding = getViewBinding();

        // The add and change labels both open the gallery; showSavedBitmap keeps them on opposite
        // visibility flags.
        ViewUtils.setClickAction(binding.tvAddImage, () -> {
            openGallery();
            return Unit.INSTANCE;
        });

        ViewUtils.setClickAction(binding.btnSubmit, () -> {
            // Submit only delegates to the presenter; whether the button is enabled is set by
            // showEmptyState and showErrorState.
            presenter.showEmpty();
            return Unit.INSTANCE;
        });

        ViewUtils.setClickAction(binding.tvChangeImage, () -> {
            openGallery();
            return Unit.INSTANCE;
        });

        MerchantImagePickerFragment fragment = this;
        // Until this field is assigned, the null check in openGallery skips the launch.
        imagePickerLauncher = registerForActivityResult(new StartActivityForResult(), result -> onImagePicked(fragment, result));
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            ImageUtils.setRoundedBitmap(bitmap, getViewBinding().ivAvatar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Covers results delivered through the request-code path; results from imagePickerLauncher
        // arrive through onImagePicked instead.
        if (resultCode == Activity.RESULT_OK && requestCode == 296) {
            Bitmap bitmap = ImagePickerUtils.getBitmapFromResult(getContext(), resultCode, intent);
            presenter.showBitmap(bitmap);
        }
    }

    @Override
    public void dismissDialog() {
        // Skipped when the fragment is not resumed. The dialog's back button finishes the host
        // activity if one is attached.
        if (isResumed()) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            String title = ResourceUtils2.getString(R.string.create_menu_fail_title);
            dialog.setTitle(title);
            dialog.setMessage(ResourceUtils2.getString(R.string.create_menu_fail_desc));

            String backText = ResourceUtils2.getString(R.string.create_menu_fail_btn_back);
            dialog.setBackButton(backText, () -> {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            });
            // Uses ConfirmDialog's simple class name as the fragment tag.
            dialog.show(getParentFragmentManager(), Reflection.getOrCreateKotlinClass(ConfirmDialog.class).getSimpleName());
        }
    }

    @Override
    public void showEmptyState() {
        Button button = getViewBinding().btnSubmit;
        // Both clickable and enabled are switched, so the button neither reacts nor looks active;
        // showErrorState sets both back to true.
        button.setClickable(false);
        button.setEnabled(false);
    }

    @Override
    public void showErrorState() {
        Button button = getViewBinding().btnSubmit;
        button.setClickable(true);
        button.setEnabled(true);
    }

    @Override
    public void showMessage(int resId) {
        // Opens NewMerchantAddPhaseTwoActivity with the given resource id passed into its intent.
        android.content.Intent intent = NewMerchantAddPhaseTwoActivity.Companion.createIntent(getActivity(), resId);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        ProgressBar progressBar = getViewBinding().progressBar;
        ViewUtils.show(progressBar);
    }

    @Override
    public void showRetry() {
        // Opens ContractsMerchantActivity and does nothing when the fragment has no activity.
        ContractsMerchantActivity.Companion companion = ContractsMerchantActivity.Companion;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        startActivity(companion.createIntent(activity));
    }

    @Override
    public void showSavedBitmap(Bitmap bitmap) {
        AvatarBinding binding = getViewBinding();
        TextViewEx changeImageView = binding.tvChangeImage;
        // The change label gets the isNotNull result and the add label gets its negation, so the
        // two are never given the same flag.
        ViewUtils.setVisible(changeImageView, ContextUtils.isNotNull(bitmap), 0, 2, null);

        TextViewEx addImageView = binding.tvAddImage;
        ViewUtils.setVisible(addImageView, !ContextUtils.isNotNull(bitmap), 0, 2, null);
    }

    @Override
    public void hideProgress() {
        ProgressBar progressBar = getViewBinding().progressBar;
        ViewUtils.hide(progressBar);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments, and the fragment gets no argument bundle.
         */
        public final MerchantImagePickerFragment newInstance() {
            return new MerchantImagePickerFragment();
        }

    }

    public final void openGallery() {
        Activity activity = getActivity();
        if (activity != null) {
            // Two separate permission helpers are checked in turn. A missing permission triggers a
            // request (code 293 for the first) and returns, so the user must tap again after
            // granting it.
            if (!StoragePermissionUtils.hasStoragePermission(getContext())) {
                StoragePermissionUtils.requestStoragePermission(activity, 293);
                return;
            }
            if (!PermissionUtil.hasStoragePermission(activity)) {
                PermissionUtil.requestStoragePermission(activity);
                return;
            }
            android.content.Intent intent = ImagePickerUtils.createGalleryIntent(getContext());
            PackageManager packageManager = activity.getPackageManager();
            // launch only when some activity can handle the picker intent
            if ((packageManager == null ? null : intent.resolveActivity(packageManager)) != null) {
                ActivityResultLauncher<Intent> launcher = this.imagePickerLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                }
            }
        }
    }

    private static void onImagePicked(MerchantImagePickerFragment fragment, ActivityResult result) {
        // A non-OK result, such as a cancelled picker, leaves the screen unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Bitmap bitmap = ImagePickerUtils.getBitmapFromResult(fragment.getContext(), result.getResultCode(), data);
            fragment.presenter.showBitmap(bitmap);
        }
    }

}
