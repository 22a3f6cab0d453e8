/*
 * View contract for showing a place prediction and a plain address string.
 */
package unnamed;

import lozi.loship_merchant.models.maps.Prediction;

public interface PlacePredictionView extends BaseView2
{
    void showPrediction(Prediction prediction);
    
    void showAddressText(String content);
}
