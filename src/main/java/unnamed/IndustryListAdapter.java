/*
 * Puts a whole list of industries into one row of the outer list, as a nested horizontal
 * RecyclerView. createViewHolder inflates the row and gives the nested list its horizontal layout
 * manager once per holder. bindViewHolder then gives it a new inner adapter that makes one tile
 * per industry, filled and made tappable the way IndustryItem does it.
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
import lozi.loship_merchant.models.losupply.IndustryModel;

/**
 * The LoSupply industries as one horizontal row of tiles (image and name); a tap picks the
 * industry.
 */
public final class IndustryListAdapter extends AdapterItem<RecyclerView.ViewHolder> {
    /**
     * The field keeps the list it was given. The inner adapter reads it by position and size, so
     * changes reach the screen when this row is bound again and gets a new inner adapter.
     */
    public final List<IndustryModel> industries;
    public final IndustrySelectListener listener;

    public IndustryListAdapter(List<IndustryModel> industries, IndustrySelectListener listener) {
        this.industries = industries;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_losupply_horizontal_list, null);
        RecyclerView list = view.findViewById(R.id.horizontal_list);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract and this row needs no
        // fields of its own.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        RecyclerView list = holder.itemView.findViewById(R.id.horizontal_list);
        // A new adapter replaces the previous one on each bind, so a recycled row shows this
        // item's industries and the nested list rebuilds its tiles.
        list.setAdapter(new RecyclerView.Adapter<IndustryViewHolder>() {
            @NonNull
            @Override
            public IndustryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated into parent without attaching it, so unlike IndustryItem the tile's
                // layout width and height attributes apply.
                return new IndustryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_losupply_industry, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull IndustryViewHolder tile, int position) {
                IndustryModel industry = industries.get(position);
                tile.getIndustryName().setText(industry.getName());
                ImageLoader.loadImageWithPlaceholder(industry.getImage(), tile.getAvatar(), R.drawable.dish_placeholder);
                tile.itemView.setOnClickListener(v -> listener.onIndustrySelected(industry));
            }

            @Override
            public int getItemCount() {
                return industries.size();
            }
        });
    }
}
