/*
 * Hosts one merchant's detail screens in a single fragment container. The type extra in the intent
 * picks either an edit screen or a review list for the eatery id. Labelled items reaching
 * onItemClick2 drive the photo flow: gallery or camera screens are pushed onto the back stack
 * after a permission check, and the chosen paths or bitmaps are handed to the shared
 * detailFragment, which then replaces the container contents. The resumed flag is set in onResume
 * and cleared on saving state or stopping, and it gates popups and back-stack pops. A failed
 * camera permission check stores its limit in pendingCameraMax for use when the grant arrives.
 */
package lozi.loship_merchant.screens.merchant_detail;

import androidx.fragment.app.DialogFragment;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.defination.MerchantDetailType;
import lozi.loship_merchant.models.events.Event;

import unnamed.BaseFragment2;
import unnamed.DialogManager;
import unnamed.EateryReviewFragment;
import unnamed.EventBus;
import unnamed.FragmentNavigator3;
import unnamed.Item;
import unnamed.ItemClickListener;
import unnamed.MerchantInfoFragment2;
import unnamed.PermissionUtil;
import unnamed.PopupItem;
import unnamed.TakePhotoFragment;
import unnamed.UploadGalleryFragment;
import unnamed.ValueWrapper2;

public class MerchantDetailActivity extends BaseActivity implements ItemClickListener {

    /**
     * Edit screen shared by onCreate (EDIT type) and by the gallery and camera results; whether it
     * is currently added is passed to the upload screens in handleBack as hasFile.
     */
    public MerchantInfoFragment2 detailFragment;
    /**
     * True only between onResume and saving state or onStop. Dialogs are shown and the back stack
     * is popped only while this is true, so no fragment transaction is attempted after state is saved.
     */
    public boolean resumed = true;

    /**
     * Read from the EATERY_ID extra in onCreate, where 0 stands for an absent extra; with 0,
     * onCreate builds no initial fragment.
     */
    public int eateryId = 0;

    /**
     * Limit from the last camera request, kept for reopening the camera screen after a grant.
     */
    private int pendingCameraMax = 100;

    /**
     * onCreate reads both extras back under these same keys.
     */
    public static Intent createReviewIntent(FragmentActivity ctx, int eateryID) {
        Intent intent = new Intent(ctx, MerchantDetailActivity.class);
        intent.putExtra("EATERY_ID", eateryID);
        intent.putExtra("MERCHANT_INFO_TYE", MerchantDetailType.REVIEW);
        return intent;
    }

    /**
     * Same as the review intent plus the OPEN_ACTIVITY_FROM_NOTI marker; onCreate calls
     * reloadNotifications whenever that string extra is non-null.
     */
    public static Intent createReviewIntentFromNotification(Activity ctx, int eateryID) {
        Intent intent = new Intent(ctx, MerchantDetailActivity.class);
        intent.putExtra("EATERY_ID", eateryID);
        intent.putExtra("MERCHANT_INFO_TYE", MerchantDetailType.REVIEW);
        intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        return intent;
    }

    /**
     * Only this type makes onCreate build detailFragment at startup.
     */
    public static Intent createEditIntent(Activity ctx, int eateryID) {
        Intent intent = new Intent(ctx, MerchantDetailActivity.class);
        intent.putExtra("EATERY_ID", eateryID);
        intent.putExtra("MERCHANT_INFO_TYE", MerchantDetailType.EDIT);
        return intent;
    }


    /**
     * Null paths are ignored. With an existing detailFragment the paths go to uploadPaths before
     * it replaces the container contents; replace, unlike add, also removes the gallery screen
     * that was added to that container.
     */
    public final void addGalleryInfo(List<String> paths) {
        if (paths != null) {
            if (detailFragment == null) {
                detailFragment = MerchantInfoFragment2.newInstance(eateryId);
            } else {
                detailFragment.uploadPaths(paths);
            }
            replaceFragment(detailFragment);
        }
    }

    /**
     * show commits a transaction, which would throw once state is saved, so the dialog is dropped
     * when not resumed; the dialog's toString serves as its tag.
     */
    public final void showPopup(DialogFragment dialog) {
        if (resumed) {
            dialog.show(getSupportFragmentManager(), dialog.toString());
        }
    }

    /**
     * Scans from the most recently added fragment down and stops at the first that is visible.
     * If none matches, top ends as the first fragment in the list. If the list is empty, top stays
     * null.
     */
    public final void handleBack() {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        Fragment top = null;
        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                top = fragments.get(i);
                if (top != null && top.isVisible()) {
                    break;
                }
            }
        }

        // True only when detailFragment exists and is currently attached to this activity.
        boolean hasFile = detailFragment != null && detailFragment.isAdded();

        // Upload screens handle back themselves and receive hasFile. For example, with fragments
        // [detail, gallery] and the gallery visible, the gallery's handleBackPress runs. Any other
        // top fragment leads to a back-stack pop, done only while resumed.
        if (top != null && top instanceof UploadGalleryFragment) {
            ((UploadGalleryFragment) top).handleBackPress(hasFile);
        } else if (top != null && top instanceof TakePhotoFragment) {
            ((TakePhotoFragment) top).confirmDiscardPhotos(hasFile);
        } else {
            if (resumed) {
                manager.popBackStack();
            }
        }

    }

    /**
     * Adds on top of whatever the container holds and records a back-stack entry, so a later pop
     * removes this fragment again.
     */
    public final void addFragmentToBackStack(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(R.id.fragment_container, fragment);
        trans.addToBackStack(null);
        trans.commit();
    }

    public void reloadNotifications() {
        EventBus.getInstance().post(new Event("RELOAD_NOTIFICATION"));
    }

    @Override
    public void onItemClick2(Item item) {
        // Dispatches by label. Upload labels carry their payload in a ValueWrapper2 (an Integer
        // limit or a list), POPUP carries a PopupItem, and labels not listed are ignored.
        switch (item.getLabel()) {
            case "UPLOAD_GALLERY":
                int mGalleryMax = (Integer) ((ValueWrapper2) item).getValue();
                openGalleryUpload(mGalleryMax);
                break;
            case "UPLOAD_ADD_INFO_FROM_GALLERY":
                List<String> paths = (List<String>) ((ValueWrapper2) item).getValue();
                addGalleryInfo(paths);
                break;
            case "UPLOAD_TAKE_PHOTO":
                int mCameraMax = (Integer) ((ValueWrapper2) item).getValue();
                openCameraUpload(mCameraMax);
                break;
            case "UPLOAD_ADD_INFO_FROM_TAKE_PHOTO":
                List<Bitmap> photos = (List<Bitmap>) ((ValueWrapper2) item).getValue();
                addCameraInfo(photos);
                break;
            case "POPUP":
                PopupItem popupItem = (PopupItem) item;
                showPopup(popupItem.getData2());
                break;
            case "BACK":
                handleBack();
                break;
        }
    }

    /**
     * No back-stack entry is recorded, so a pop cannot undo this replacement.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment_container, fragment);
        trans.commit();
    }

    public void openGalleryUpload(int mGalleryMax) {
        // Without storage permission the request is made and the method returns without opening
        // anything.
        if (!PermissionUtil.hasStoragePermission(this)) {
            //If no permission
            PermissionUtil.requestStoragePermission(this);
            return;
        } else {
            Bundle args = new Bundle();
            // The gallery screen gets its limit under MAX_IMAGE, while the camera screen uses
            // upload_max_photo.
            args.putInt("MAX_IMAGE", mGalleryMax);
            Fragment uploadGalleryFragment = new UploadGalleryFragment();
            uploadGalleryFragment.setArguments(args);
            addFragmentToBackStack((uploadGalleryFragment));
        }
    }

    public void openCameraUpload(int mCameraMax) {
        // On a grant, onRequestPermissionsResult reopens this screen with mCameraMax.
        if (!PermissionUtil.hasCameraPermission(this)) {
            // Stored before the request. For example, asking for 5 photos leaves 5 here, so a
            // grant reopens the camera with 5 rather than the initial 100.
            pendingCameraMax = mCameraMax;
            PermissionUtil.requestCameraPermission(this);
            return;
        } else {
            Bundle args = new Bundle();
            args.putInt("upload_max_photo", mCameraMax);
            Fragment takePhotoFragment = new TakePhotoFragment();
            takePhotoFragment.setArguments(args);
            addFragmentToBackStack((takePhotoFragment));
        }
    }

    /**
     * Mirrors addGalleryInfo for bitmaps: null is ignored, an existing detailFragment receives
     * them through uploadBitmaps, and then it replaces the container contents.
     */
    public final void addCameraInfo(List<Bitmap> bitmaps) {
        if (bitmaps != null) {
            if (detailFragment == null) {
                detailFragment = MerchantInfoFragment2.newInstance(eateryId);
            } else {
                detailFragment.uploadBitmaps(bitmaps);
            }
            replaceFragment(detailFragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant_detail);

        // Both factory methods store a MerchantDetailType under this key.
        MerchantDetailType merchantDetailType = (MerchantDetailType) getIntent().getSerializableExtra("MERCHANT_INFO_TYE");

        eateryId = getIntent().getIntExtra("EATERY_ID", 0);

        Bundle extra = getIntent().getExtras();
        // Only the presence of the marker matters, not its value.
        if (extra.getString("OPEN_ACTIVITY_FROM_NOTI") != null) {
            reloadNotifications();
        }

        Fragment fragment = null;

        // Only EDIT sets detailFragment, so a review screen has none until a photo result arrives.
        switch (merchantDetailType) {
            case EDIT:
                if (eateryId != 0) {
                    detailFragment = MerchantInfoFragment2.newInstance(eateryId);
                    fragment = detailFragment;
                }
                break;
            case REVIEW:
                if (eateryId != 0) {
                    fragment = EateryReviewFragment.Companion.create(eateryId);
                }
                break;
        }

        // Registered with this activity for both arguments; onDestroy unregisters it, so the
        // registration spans the activity's lifetime.
        DialogManager.getInstance().register(this, this);
        FragmentNavigator3.replaceFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }

    @Override
    public void onDestroy() {
        DialogManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1104: camera permission request
        if (requestCode == 1104) {
            // The results array is empty when the request is interrupted, and only its first entry
            // is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The camera screen opens with the limit requested before the permission prompt.
                openCameraUpload(pendingCameraMax);
            }
        }
    }

    @Override
    public void onResume() {
        // Set before the superclass call, so the flag is already true while it runs.
        resumed = true;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared before the superclass saves state; after this point a fragment commit would
        // throw, so showPopup and handleBack stop acting.
        resumed = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Cleared on stop as well, because on newer platform levels onSaveInstanceState runs after
        // onStop rather than before it.
        resumed = false;
        super.onStop();
    }
}
