/*
 * Shows a tappable list of cities and returns the chosen one to the calling activity. The
 * presenter's onTap runs when the view is created and on pull-to-refresh, and showCities turns
 * each CityModel into a CityListItem that reports taps back through onCitySelected.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lozi.ship.model.CityModel;

public class CityPickerFragment extends BaseCollectionFragment<TapListener> implements CityListView, CitySelectionListener {

    public static CityPickerFragment newInstance() {
        return new CityPickerFragment();
    }

    @Override
    public TapListener createPresenter() {
        return new CityListPresenter(this);
    }

    @Override
    public void initAdapter() {
        adapter.addSection(CityListItem.class);
    }

    @Override
    public void showCities(List<CityModel> ls) {
        List<AdapterItem> items = new ArrayList<>();
        // Each item gets this fragment as its selection listener, so taps land in onCitySelected.
        for (CityModel city : ls) {
            items.add(new CityListItem(city, this));
        }
        adapter.setItems(CityListItem.class, items);
    }

    @Override
    public void onCitySelected(CityModel city) {

        // Without an attached activity there is nothing to return a result to or finish.
        if (getActivity() == null)
            return;
        Intent data = new Intent();
        data.putExtra("CITY_NAME", city.getName());
        data.putExtra("CITY_ID", city.getId());
        // The caller reads the CITY_NAME and CITY_ID extras.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        presenter.onTap();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onTap();

    }
}
