/*
 * Loads a merchant's eatery record into the edit screen, checks the edited form, uploads any
 * direction photos that still lack a remote URL, and then sends the updated info to the server.
 * showRating runs loadEatery and then bindEatery. It must finish before the form is submitted or
 * the address is changed, because those paths read the eatery field. photos is the shared state:
 * the view adds and removes entries, and each pending entry goes through decoding, an optional
 * crop/rotate, saving to a file and uploading, which gives it a remote URL. Saving starts at once
 * when every entry already has a remote URL; otherwise it starts from the upload callback that
 * completes the set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import lozi.ship.model.DistrictModel;
import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.models.direction.DirectionModel;
import lozi.loship_merchant.models.direction.DirectionPhotoInfo;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.request.MerchantInfoParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.utils.lozi.model.EditedInfoModel;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

public class EateryEditPresenter extends BasePresenter<MerchantInfoView>
    implements ReviewFormView {

  /**
   * Last value passed to showRating, which is also used as the eatery id to load.
   */
  public int selectedIndex;

  /**
   * Shared EateryUseCase instance; onEaterySaved hands it the eatery returned by the server.
   */
  public EateryUseCase disposables = EateryUseCase.getSharedInstance();

  /**
   * Null until bindEatery receives data; showReviewForm, showAddress, showSubmitSuccess and
   * saveEatery dereference it, so they need a loaded eatery.
   */
  public EaterySojuModel eatery;

  /**
   * Built by showReviewForm and read by saveEatery, so saving needs an accepted form first.
   */
  public MerchantInfoParam merchantInfo;

  /**
   * Direction note kept from the last accepted form and sent along with the photos in saveEatery.
   */
  public String direction = "";

  /**
   * Districts from both requests in showEmptyState, with the first list's entries first; null
   * until that request succeeds.
   */
  public List<DistrictModel> districts;

  /**
   * Ordered photos shown by the view and walked by the upload chain; entries are updated in place
   * as they gain bitmaps, files and remote URLs.
   */
  public List<PhotoInfoModel> photos = new ArrayList<>();

  public EateryEditPresenter(MerchantInfoView view) {
    super(view);
  }

  @Override
  public void showPicker(MerchantInfoView view) {
    // Replaces the view that every later callback writes to.
    this.view = view;
  }

  public void refreshView() {
    // With no view there is nothing to refresh; a null eatery leaves the screen as it is.
    if (view == null) return;
    if (eatery != null) {
      view.setAddress(eatery.getAddress().getFull());
      view.setPhone(eatery.getPhone());
      view.setParkingFee(eatery.getParkingFee());
      if (eatery.getDirectionModel() != null) {
        // photos already holds these entries from bindEatery, so the list is only shown again.
        view.setPhotos(photos);
        view.setDirection(eatery.getDirectionModel().getNote());
      }
    }
  }

  @Override
  public void setPhotoCount(int index) {
    // Removes by position; an index outside 0..size-1 throws IndexOutOfBoundsException.
    photos.remove(index);
  }

  @Override
  public void showRating(int rating) {
    selectedIndex = rating;
    // The rating value is also used as the eatery id passed to the details request.
    loadEatery(rating);
  }

  @Override
  public void showReviewForm(String name, String address, String phone, String parkingFee, String directionNote, List<PhotoInfoModel> photoPaths, String modifyEmail) {
    // Checks stop at the first failure, in the order name, address, phone, email; an empty email
    // is allowed, but a non-empty one must be valid.
    if (TextUtils.isEmpty(name)) {
      view.showNameError();
    } else if (TextUtils.isEmpty(address)) {
      view.showAddressError();
    } else if (!isValidPhone(phone)) {
      view.showPhoneError();
    } else if (!modifyEmail.isEmpty() && !ValidationUtils.isValidEmail(modifyEmail)) {
      view.showEmailError();
    } else {
      direction = directionNote;
      merchantInfo = new MerchantInfoParam();
      // Thousands separators are stripped before parsing, so "1,500" becomes 1500f; an empty field
      // becomes 0.
      parkingFee = parkingFee.replaceAll(",", "");
      merchantInfo.setParkingFee(TextUtils.isEmpty(parkingFee) ? 0f : Float.parseFloat(parkingFee));
      // Trims the name and collapses runs of spaces, so "  Green   Cafe " becomes "Green Cafe".
      name = name.trim().replaceAll(" +", " ");
      merchantInfo.setName(name);
      merchantInfo.setPhone(phone);
      merchantInfo.setEmail(modifyEmail);
      merchantInfo.setStreet(address);
      // Coordinates and district always come from eatery, which showAddress may have updated from
      // a picked address.
      merchantInfo.setLat(eatery.getLat());
      merchantInfo.setLng(eatery.getLng());
      merchantInfo.setDistrictId(eatery.getDistrictId());
      // The city id is sent only when the typed address differs from the loaded full address.
      if (!eatery.getAddress().getFull().equals(address)) {
        merchantInfo.setCityId(eatery.getCityId());
      }
      if (photos != null) {
        view.showLoading();
        // If any photo lacks a remote URL, uploads run first and saving follows from their
        // callbacks; otherwise saving starts now. For example, 3 photos with 2 uploaded gives 2 !=
        // 3, so uploads run.
        if (photos.size() > 0 && countUploadedPhotos() != photos.size())
          uploadPendingPhotos(true);
        else saveEatery();
      }
    }
  }

  @Override
  public void showAddress(AddressModel addressModel) {
    // A null address is ignored; otherwise the first address line, the coordinates cast to float,
    // the district and the city replace those in the loaded eatery.
    if (addressModel != null) {
      eatery.getAddress().setStreet(addressModel.getAddress().getAddressLine(0));
      eatery.setLat((float) addressModel.getAddress().getLatitude());
      eatery.setLng((float) addressModel.getAddress().getLongitude());
      eatery.setDistrictId(addressModel.getDistrictId());
      eatery.setCityId(addressModel.getCityId());
    }
  }

  @Override
  public void showEmptyState() {
    ApiService apiService = ApiClient2.createService(ApiService.class);
    // Both district requests run together and zip waits for both, then joins their data into one
    // list; the work runs on the io scheduler and the result arrives on the main thread. A failure
    // is only printed, and districts keeps its previous value.
    Disposable disposable = Observable.zip(apiService.getDistricts("https://api.example/v1.2/cities/50"),
        apiService.getDistricts("https://api.example/v1.2/cities/1"), (firstList, secondList) -> {
          List<DistrictModel> districts = new ArrayList<>();
          districts.addAll(firstList.getData());
          districts.addAll(secondList.getData());
          return districts;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::setDistricts, Throwable::printStackTrace);
    // Handed to addDisposable so the presenter tracks this request along with its other
    // subscriptions.
    addDisposable(disposable);
  }

  @Override
  public void showSubmitSuccess() {
    view.openMap(eatery);
  }

  @Override
  public void showPhotoUrls(List<String> urls) {
    // A null list is ignored; otherwise each URL is appended as a new entry and the whole list is
    // pushed to the view.
    if (urls != null) {
      for (String url : urls) {
        photos.add(new PhotoInfoModel(url));
      }
      view.setPhotos(photos);
    }
  }

  @Override
  public void showPhotoBitmaps(List<Bitmap> photoPaths) {
    // Same as showPhotoUrls, but each entry is built from a bitmap.
    if (photoPaths != null) {
      for (Bitmap path : photoPaths) {
        photos.add(new PhotoInfoModel(path));
      }
      view.setPhotos(photos);
    }
  }

  /**
   * Every part of the input separated by '-' or '/' must be a valid phone number.
   */
  public final boolean isValidPhone(String phone) {
    // Length is checked on the raw input with separators included, so anything under 9 characters
    // fails before splitting.
    if (TextUtils.isEmpty(phone) || phone.length() < 9) return false;
    // An optional 0, 84 or 840 prefix followed by 8 to 11 digits; for example, "0901234567"
    // matches.
    Pattern pattern = Pattern.compile("^(0|84|840)?(\\d{8,11})$");
    String[] numbers = phone.split("\\-|\\/");
    for (String number : numbers) {
      // Each part passes through CurrencyFormatter.extractDigits before matching, so
      // "0901234567/0281234567" passes only if both halves match.
      number = CurrencyFormatter.extractDigits(number);
      if (!pattern.matcher(number).matches()) {
        return false;
      }
    }
    return true;
  }

  private void setDistricts(final List districts) throws Exception {
    this.districts = districts;
  }

  public void addDirectionPhotos(List<DirectionPhotoInfo> directionPhotos) {
    // Appends to whatever photos already holds; nothing is cleared first.
    for (DirectionPhotoInfo photo : directionPhotos) {
      PhotoInfoModel photoModel = new PhotoInfoModel(photo.getName(), photo.getUrl());
      photos.add(photoModel);
    }
    view.setPhotos(photos);
  }

  public final void loadEatery(int eateryId) {
    EateryService eateryApi = ApiClient2.createService(EateryService.class);
    view.showLoading();
    // The loading indicator shown above is hidden by either bindEatery or onEateryError.
    subscribe(eateryApi.getEateryDetails(eateryId),
            response -> bindEatery(response),
            error -> onEateryError(error)
    );
  }

  private void bindEatery(BaseResponse response) throws Exception {
    view.hideLoading();
    // Missing data leaves eatery and the screen unchanged.
    if (response.getData() == null) return;
    eatery = (EaterySojuModel) response.getData();

    String name = eatery.getName();
    // A null name is shown as an empty field.
    view.setName(name == null ? "" : name);
    view.setAddress(eatery.getAddress().getFull());
    view.setPhone(eatery.getPhone());
    view.setEmail(eatery.getEmail());
    view.setParkingFee(eatery.getParkingFee());
    if (eatery.getDirectionModel() != null) {
      addDirectionPhotos(eatery.getDirectionModel().getPhotos());
      view.setDirection(eatery.getDirectionModel().getNote());
    }
  }

  private void onEateryError(Throwable throwable) throws Exception {
    view.hideLoading();
    throwable.printStackTrace();
    view.showMessage(throwable.getMessage());
  }

  public final void uploadPhoto(final PhotoInfoModel photoModel, final boolean selectAll) {
    // The saved file goes up through the app's image upload; its address is the photo's remote URL.
    Disposable disposable = PhotoUploader2.INSTANCE.upload(photoModel.getFile())
            .map(response -> new PhotoInfoModel(response.getData().get(0).getUrl(), null))
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                    response -> onPhotoUploaded(photoModel, selectAll, response),
                    error -> onSaveError(error));
    addDisposable(disposable);
  }

  private void onPhotoUploaded(final PhotoInfoModel photoModel, final boolean selectAll, final
  PhotoInfoModel response)
          throws Exception {
    // The remote URL is written onto the photo held in photos, not onto the mapped response
    // object.
    photoModel.setRemoteUrl(response.getRemoteUrl());
    // Only the upload that completes the set goes on to save, and only when selectAll is true, as
    // it is on the submit path.
    if (countUploadedPhotos() != photos.size() || !selectAll) return;
    if (photos.size() > 0 && countUploadedPhotos() != photos.size()) {
      uploadPendingPhotos(true);
    } else saveEatery();
  }

  public final void saveEatery() {
    EateryService eateryApi = ApiClient2.createService(EateryService.class);
    List<DirectionPhotoInfo> directionPhotos = new ArrayList<>();
    // Only photos that have a remote URL are sent.
    for (PhotoInfoModel p : photos) {
      if (!TextUtils.isEmpty(p.getRemoteUrl())) {
        directionPhotos.add(new DirectionPhotoInfo(p.getRemoteUrl()));
      }
    }
    merchantInfo.setDirection(new DirectionModel(
            direction,
            directionPhotos
    ));
    subscribe(eateryApi.updateEateryInfo(eatery.getId(), merchantInfo),
            response -> onEaterySaved(response),
            error -> onSaveError(error)
    );
  }

  private void onEaterySaved(BaseResponse response) throws Exception {
    // The eatery returned by the server is stored in the shared use case before the screen reports
    // success.
    disposables.updateEatery((EaterySojuModel) response.getData());
    view.hideLoading();
    view.onUpdateSuccess();
  }

  /**
   * Also used for photo upload failures, so a single failed upload ends the submit with an update
   * error.
   */
  private void onSaveError(Throwable error) throws Exception {
    view.hideLoading();
    view.onUpdateError();
  }

  public final int countUploadedPhotos() {
    int count = 0;
    for (PhotoInfoModel photoModel : photos) {
      if (!TextUtils.isEmpty(photoModel.getRemoteUrl())) {
        count++;
      }
    }
    return count;
  }

  public final void uploadPendingPhotos(boolean selectAll) {
    for (PhotoInfoModel photoModel : photos) {
      // Each pending photo enters the chain at the first step it still needs: decoding, then
      // saving to a file, then uploading.
      if (!TextUtils.isEmpty(photoModel.getRemoteUrl())) continue;
      if (photoModel.getOriginalBitmap() == null) {
        loadPhotoBitmap(photoModel, selectAll);
      } else if (photoModel.getFile() == null) {
        uploadBitmap(photoModel, selectAll);
      } else if (TextUtils.isEmpty(photoModel.getRemoteUrl())) {
        uploadPhoto(photoModel, selectAll);
      }
    }
  }

  public final void loadPhotoBitmap(final PhotoInfoModel photoModel, final boolean selectAll) {
    // Decodes the local file with both size bounds set to PromotionErrorMapper.widthThreshold;
    // errors are only printed.
    Disposable disposable = ImageUtils.createBitmapFromPath(photoModel.getLocalPath(), PromotionErrorMapper.widthThreshold, PromotionErrorMapper.widthThreshold)
            .toObservable()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                    bitmap -> handleBitmap(photoModel, selectAll, bitmap),
                    Throwable::printStackTrace);
    addDisposable(disposable);
  }

  private void handleBitmap(final PhotoInfoModel photoModel, final boolean selectAll, final Bitmap bitmap) throws Exception {
    photoModel.setOriginalBitmap(bitmap);
    // Edited photos are cropped and rotated first; others go straight to saving.
    if (bitmap != null) {
      if (photoModel.getEditedInfo() == null)
        uploadBitmap(photoModel, selectAll);
      else uploadEditedBitmap(photoModel, selectAll);
    }
  }

  public final void uploadEditedBitmap(final PhotoInfoModel photoModel, final boolean selectAll) {
    EditedInfoModel editedInfo = photoModel.getEditedInfo();
    // Applies the stored preview rect, crop rect and scale to the original bitmap; the Pair's
    // second value is the edited bitmap.
    Disposable disposable = ImageUtils.cropRotateAsync(photoModel.getOriginalBitmap(), editedInfo.getPreviewRect(), editedInfo.getCropRect(), editedInfo.getScale())
            .toObservable()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                    result -> handleBitmapResult(photoModel, selectAll, result),
                    Throwable::printStackTrace);
    addDisposable(disposable);
  }

  public final void uploadBitmap(final PhotoInfoModel photoModel, final boolean selectAll) {
    Bitmap originalBitmap = photoModel.getOriginalBitmap();
    // An edited bitmap takes priority over the original, so the cropped result is what gets saved
    // and uploaded.
    Bitmap bitmapToSave = (photoModel.getEditedBitmap() != null) ? photoModel.getEditedBitmap() :
            originalBitmap;
    Disposable disposable = ImageUtils.saveBitmapToGallery(bitmapToSave)
            .toObservable()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                    file -> handleFile(photoModel, selectAll, file),
                    Throwable::printStackTrace);
    addDisposable(disposable);
  }

  private void handleFile(final PhotoInfoModel photoModel, final boolean selectAll, final File
          file) throws
          Exception {
    photoModel.setFile(file);
    // A null file stops the chain for this photo.
    if (file != null) {
      uploadPhoto(photoModel, selectAll);
    }
  }

  private void handleBitmapResult(final PhotoInfoModel photoModel, final boolean selectAll,
                                  final Pair result)
          throws Exception {
    // A null result keeps any earlier edited bitmap; saving goes ahead either way and falls back
    // to the original.
    if (result != null) {
      photoModel.setEditedBitmap((Bitmap) result.getSecond());
    }
    uploadBitmap(photoModel, selectAll);
  }

}
