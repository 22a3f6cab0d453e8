/*
 * Keeps one address string and shows it in a row. createViewHolder inflates item_quote_address,
 * whose root must be a TextView, and bindViewHolder copies the address into it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Row showing the eatery address at the top of the search preview.
 */
public final class AddressItem extends AdapterItem<AddressItem.AddressViewHolder> {
  public final String address;

  public AddressItem(String address) {
    this.address = address;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    // The cast throws ClassCastException unless the layout root is a TextView. No parent is
    // passed, so the root's size attributes are dropped.
    return new AddressViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_quote_address, null, false));
  }

  @Override
  public void bindViewHolder(AddressViewHolder viewHolder) {
    // A null holder is skipped instead of bound.
    if (viewHolder != null) viewHolder.tvAddress.setText(address);
  }

  public static final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvAddress;

    public AddressViewHolder(TextView view) {
      super(view);
      // The row's root view is also its only text view.
      tvAddress = view;
    }
  }
}
