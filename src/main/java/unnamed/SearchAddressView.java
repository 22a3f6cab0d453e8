package unnamed;

import java.util.List;

import lozi.loship_merchant.models.maps.Prediction;

/**
 * The address search screen (SearchAddressFragment) as PlacesSearchPresenter drives it: loading,
 * the predictions or none, the picked prediction once its district is known, an error.
 */
public interface SearchAddressView extends MvpView {
    void showLoading();

    void hideLoading();

    void showPredictions(List<? extends Prediction> predictions);

    void onNoResults();

    void selectPrediction(Prediction prediction);

    void showError(String message);
}
