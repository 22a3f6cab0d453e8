package unnamed;

import android.graphics.Bitmap;

import java.util.List;

import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * Screen callbacks for the review form: photos as bitmaps or URLs, address, rating, picker, empty
 * state and submit success.
 */
public interface ReviewFormView extends MvpPresenter {
    void setPhotoCount(int i);

    void showAddress(AddressModel addressModel);

    void showEmptyState();

    void showPhotoBitmaps(List<Bitmap> list);

    void showPhotoUrls(List<String> list);

    void showPicker(MerchantInfoView merchantInfoView);

    void showRating(int i);

    void showReviewForm(String str, String str2, String str3, String str4, String str5, List<PhotoInfoModel> list, String str6);

    void showSubmitSuccess();
}
