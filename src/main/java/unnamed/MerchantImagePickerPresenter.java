package unnamed;

import android.graphics.Bitmap;

/**
 * The new merchant's avatar step, as MerchantImagePickerFragment drives it through BitmapView:
 * showBitmap keeps the picked image and shows it (submit is on once there is one); showEmpty
 * sends it as the new eatery's avatar, then goes to the contract payment when the eatery has no
 * active contract, else to the menu step (phase two) of that eatery. A failed upload shows the
 * could-not-create dialog.
 */
public class MerchantImagePickerPresenter extends BasePresenter<BitmapView2> implements BitmapView {

    public Bitmap bitmap;

    public MerchantImagePickerPresenter(BitmapView2 view) {
        super(view);
    }

    @Override
    public void onViewReady() {
        view.showSavedBitmap(null);
        view.showEmptyState();
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        view.showBitmap(bitmap);
        view.showSavedBitmap(bitmap);
        view.showErrorState();
    }

    @Override
    public void showEmpty() {
        if (bitmap == null) {
            return;
        }
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        view.showProgress();
        view.showEmptyState();
        subscribe(EateryUseCase.getInstance().updateAvatar(eateryId, bitmap)
                        .flatMap(response -> OrderUseCase.getInstance().getContractsMerchantByEatery(eateryId)),
                contract -> {
                    view.hideProgress();
                    if (contract.isHavingActiveContract()) {
                        view.showMessage(eateryId);
                    } else {
                        view.showRetry();
                    }
                },
                throwable -> {
                    view.hideProgress();
                    view.showErrorState();
                    view.dismissDialog();
                });
    }
}
