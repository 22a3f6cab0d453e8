/*
 * List item that shows a single toggle whose checked state comes from the checked field at bind
 * time. Any user change calls onChanged with no arguments. The listener does not write the new
 * state back, so checked keeps its constructor value unless the owner changes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmedToggleAdapter extends AdapterItem<ConfirmedToggleAdapter.ConfirmedViewHolder> {

  public boolean checked;
  public Function0<Unit> onChanged;

  public ConfirmedToggleAdapter(boolean checked, Function0<Unit> onChanged) {
    super();
    this.checked = checked;
    this.onChanged = onChanged;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemConfirmedCallBinding binding = ItemConfirmedCallBinding.inflate(inflater, null, false);
    return new ConfirmedViewHolder(binding);
  }

  @Override
  public void bindViewHolder(ConfirmedToggleAdapter.ConfirmedViewHolder viewHolder) {
    ToggleButton toggleButton = viewHolder.getBinding().toggle;
    // The old listener is removed before setChecked, so restoring the state on a reused holder
    // does not fire onChanged as if the user had toggled it.
    toggleButton.setOnCheckedChangeListener(null);
    toggleButton.setChecked(this.checked);
    ConfirmedToggleAdapter adapter = this;
    toggleButton.setOnCheckedChangeListener((button, isChecked) ->
        onCheckedChanged(adapter, button, isChecked)
    );
  }

  public static final void onCheckedChanged(ConfirmedToggleAdapter adapter, CompoundButton button, boolean isChecked) {
    adapter.onChanged.invoke();
  }

  public static final class ConfirmedViewHolder extends RecyclerView.ViewHolder {

    public final ItemConfirmedCallBinding binding;

    public ConfirmedViewHolder(ItemConfirmedCallBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final ItemConfirmedCallBinding getBinding() {
      return this.binding;
    }
  }
}
