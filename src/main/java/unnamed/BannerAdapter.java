/*
 * Shows all banners as one row holding a nested horizontal list of cards. createViewHolder
 * inflates the row and gives the nested list its horizontal layout manager. bindViewHolder then
 * gives that list a new inner adapter. The inner adapter reads the shared banners list by position
 * and sends each tap to the BannerView listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.banner.BannerModel;

/**
 * The LoSupply banners as one horizontal row of cards. A tap opens the banner; the default
 * banner (shown when the server has none) is the placeholder picture and opens nothing.
 */
public final class BannerAdapter extends AdapterItem<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller's list, not a copy; the inner adapter reads it by position at each bind
     * and count.
     */
    public final List<BannerModel> banners;
    public final BannerView listener;

    public BannerAdapter(List<BannerModel> banners, BannerView listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_losupply_horizontal_list, null);
        RecyclerView list = view.findViewById(R.id.horizontal_list);
        // The layout manager is set once, when the row is created; bindViewHolder only swaps the
        // adapter.
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        RecyclerView list = holder.itemView.findViewById(R.id.horizontal_list);
        // A new inner adapter is set on every bind, so the cards are rebuilt from the banners list
        // as it is then.
        list.setAdapter(new RecyclerView.Adapter<BannerViewHolder>() {
            @NonNull
            @Override
            public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_losupply_banner, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BannerViewHolder card, int position) {
                BannerModel banner = banners.get(position);
                // Cards are recycled, so the default branch clears the title, the description and
                // the click listener. Without this, a reused card would keep an earlier banner's
                // text and tap action.
                if (banner.isDefault()) {
                    card.imageBanner.setImageResource(R.drawable.dish_placeholder);
                    card.titleView.setText(null);
                    card.descriptionView.setText(null);
                    card.itemView.setOnClickListener(null);
                    return;
                }
                ImageLoader.loadImageWithPlaceholder(banner.getImage(), card.imageBanner, R.drawable.dish_placeholder);
                card.titleView.setText(banner.getTitle());
                card.descriptionView.setText(banner.getName());
                // The lambda captures this position's banner, so the tap reports the banner the
                // card shows.
                card.itemView.setOnClickListener(v -> listener.onBannerClick(banner));
            }

            @Override
            public int getItemCount() {
                // An empty list gives an empty row rather than hiding it.
                return banners.size();
            }
        });
    }
}
