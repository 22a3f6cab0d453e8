package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The fixed header above the second position of the community ads preview; it binds nothing.
 */
public final class SecondPreviewHeaderDelegate extends AdapterItem<SecondPreviewHeaderDelegate.Holder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quote_preview_ads_community_header_second, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
    }

    /** Holds the header view. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
