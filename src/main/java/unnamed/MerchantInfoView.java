package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * The merchant details form (MerchantInfoFragment2) as EateryEditPresenter drives it: the eatery's
 * fields, the photos, the first failed check, loading, the map to pick the address, the update's
 * outcome.
 */
public interface MerchantInfoView extends MvpView {
    void setName(String name);

    void setAddress(String address);

    void setPhone(String phone);

    void setEmail(String email);

    void setParkingFee(double parkingFee);

    void setDirection(String direction);

    void setPhotos(List<PhotoInfoModel> photos);

    void showNameError();

    void showAddressError();

    void showPhoneError();

    void showEmailError();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void openMap(EaterySojuModel eatery);

    void onUpdateSuccess();

    void onUpdateError();
}
