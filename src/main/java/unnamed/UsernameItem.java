/*
 * A profile row holding a username and a tap action. Binding fills the shared two-text row layout
 * with a fixed label and the username. The tap goes through ViewUtils.setOnClick, which invokes
 * onClick with no arguments and ignores its result.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;

/**
 * The profile's username row (MerchantInfoFragment); a tap opens the username editor.
 */
public final class UsernameItem extends AdapterItem<TextPairViewHolder> {
    public final String username;
    public final Function0<Unit> onClick;

    public UsernameItem(String username, Function0<Unit> onClick) {
        this.username = username;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new TextPairViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_info_row, null));
    }

    @Override
    public void bindViewHolder(TextPairViewHolder holder) {
        // The label is a fixed string resource, so only the second text depends on this item's
        // data; the click is rewired on every bind, so a recycled row runs this item's action.
        holder.getPrimaryText().setText(R.string.merchant_info_username);
        holder.getSecondaryText().setText(username);
        ViewUtils.setOnClick(holder.itemView, onClick);
    }
}
