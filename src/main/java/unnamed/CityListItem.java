/*
 * A selectable list row that shows a city's name and, when a selection listener is given, reports
 * that city to it when the row is clicked.
 */
package unnamed;

import android.view.View;

import lozi.ship.model.CityModel;

public class CityListItem extends SingleChoiceAdapter {
  public CityModel city;

  @Override
  public void bindViewHolder(SingleChoiceViewHolder viewHolder) {
    super.bindViewHolder(viewHolder);
    // With no listener the row gets no click handler, so clicks do nothing.
    if (listener != null){
      viewHolder.itemView.setOnClickListener(this::onItemClicked);
    }
  }

  public CitySelectionListener listener;

  public CityListItem(CityModel city, CitySelectionListener listener){
    super(city.getName());
    this.city = city;
    this.listener = listener;
  }

  private void onItemClicked(View ignored){
    listener.onCitySelected(city);
  }
}
