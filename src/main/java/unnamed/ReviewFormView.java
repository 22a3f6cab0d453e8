/*
 * Callbacks, declared on an interface extending MvpPresenter, that display a review form's data,
 * photos, rating, picker, empty state and submit success.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

public interface ReviewFormView extends MvpPresenter {
    void setPhotoCount(int i);

    void showAddress(AddressModel addressModel);

    void showEmptyState();

    void showPhotoBitmaps(List<Bitmap> list);

    void showPhotoUrls(List<String> list);

    void showPicker(MerchantInfoView merchantInfoView);

    void showRating(int i);

    /**
     * Fills the whole form in one call; photos come as PhotoInfoModel entries.
     */
    void showReviewForm(String name, String address, String phone, String parkingFee, String directionNote, List<PhotoInfoModel> photoPaths, String modifyEmail);

    void showSubmitSuccess();
}
