/*
 * View contract for picking an address: it hides progress, moves the map, offers place suggestions
 * for a filter and shows the chosen address.
 */
package unnamed;

import com.google.android.gms.location.places.AutocompleteFilter;

import lozi.loship_merchant.models.address.AddressModel;

public interface AddressPickView extends BaseView {
    void hideProgress();

    void moveMapTo(float x, float y);

    void showMessage(String message);

    void showPlaceSuggestions(AutocompleteFilter autocompleteFilter);

    void showSelectedAddress(AddressModel addressModel);
}
