package unnamed;

import android.graphics.Bitmap;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * View contract for choosing, showing and checking advertisement photos. Only isValidPhotoUrl
 * returns a value; all other results go through display calls.
 */
public interface AdsPhotoView extends BasePresenter2 {

    /**
     * Show selected photos
     */
    void showSelectedPhotos(List<String> photoUrls);

    /**
     * Show photo bitmaps
     */
    void showPhotoBitmaps(List<Bitmap> photos);

    /**
     * Show photo info area
     */
    void showPhotoInfo(PhotoInfoModel photoInfo);

    /**
     * Open camera for taking new photo
     */
    void showCameraPicker();

    /**
     * Open photo picker for user to select
     */
    void showPhotoPicker();

    /**
     * Select a photo at position
     */
    void selectPhotoPosition(int position);

    /**
     * Show current advertisement data
     */
    void showAdvertisement(
            QuoteItem announcement,
            AdvertisementModel advertisement
    );

    /**
     * Show single photo
     */
    void showPhotoUrl(String photo);

    /**
     * Show photo urls
     */
    void showPhotoUrls(List<String> photos);

    /**
     * Set the maximum photo count
     */
    void setMaxPhotoCount(int count);

    /**
     * Show message
     */
    void showMessage(String message);

    /**
     * Show error message for a file
     */
    void showErrorMessage(int errorType, String fileName);

    void hideProgress();

    /**
     * Check whether the url is a valid photo url
     */
    boolean isValidPhotoUrl(String photo);
}
