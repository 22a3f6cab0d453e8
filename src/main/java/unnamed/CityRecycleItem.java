package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.models.eatery.City;

/**
 * City row of the income ranking's city picker: the city name, with the check icon on the city
 * whose id is selectedCityId; a click hands the city id to onSelectCity.
 */
public final class CityRecycleItem extends AdapterItem<CityRecycleItem.CityViewHolder> {
  public final City city;
  public final int selectedCityId;
  public final Function1<? super Integer, Unit> onSelectCity;

  public CityRecycleItem(City city, int selectedCityId, Function1<? super Integer, Unit> onSelectCity) {
    this.city = city;
    this.selectedCityId = selectedCityId;
    this.onSelectCity = onSelectCity;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    return new CityViewHolder(CityItemBinding.inflate(LayoutInflater.from(context), null, false));
  }

  /** Inflated in the list, so the row keeps its layout's height. */
  @Override
  public RecyclerView.ViewHolder createOptionalViewHolder(Context context, android.view.ViewGroup parent) {
    return new CityViewHolder(CityItemBinding.inflate(LayoutInflater.from(context), parent, false));
  }

  @Override
  public void bindViewHolder(CityViewHolder viewHolder) {
    if (viewHolder == null) return;
    CityItemBinding binding = viewHolder.binding;
    binding.nameText.setText(city.getName());
    ViewUtils.setVisible(binding.checkIcon, city.getId() == selectedCityId, false, 2, null);
    binding.getRoot().setOnClickListener(v -> onSelectCity.invoke(city.getId()));
  }

  public static final class CityViewHolder extends RecyclerView.ViewHolder {
    public final CityItemBinding binding;

    public CityViewHolder(CityItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
