/*
 * Renders one dish card of a preview. The main constructor takes the display values directly,
 * while the DishModel one fills them from a dish with no marks and an empty distance.
 * bindViewHolder picks the info line from the two flags, then loads the image or clears it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;

/**
 * One dish card of a dish-ads preview: name, photo and a line marking an ad or a promotion (or,
 * for an advertised dish, its distance).
 */
public final class PreviewDishItem extends AdapterItem<PreviewDishItem.Holder> {
    public final String name;
    public final String distance;
    public final boolean showPromotion;
    public final boolean showAds;
    public final String image;

    public PreviewDishItem(String name, String distance, boolean showPromotion, boolean showAds, String image) {
        this.name = name;
        this.distance = distance;
        this.showPromotion = showPromotion;
        this.showAds = showAds;
        this.image = image;
    }

    /** Another store's dish: its name and photo, no mark. */
    public PreviewDishItem(DishModel dish) {
        // A null dish shows the placeholder dish name and no image.
        this(dish == null ? ResourceUtils2.getString(R.string.ads_keyword_preview_dish) : dish.getName(), "", false, false,
                dish == null ? null : dish.getImage());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The layout is inflated without a parent, and Holder looks up its three views once.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_dish, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.name.setText(name);
        String info = distance;
        // The ads label wins when both flags are set. Both labels format the distance into their
        // text, and with neither flag the distance is shown as is.
        if (showAds) {
            info = ResourceUtils2.getString(R.string.ads_preview_ads_label, distance);
        } else if (showPromotion) {
            info = ResourceUtils2.getString(R.string.ads_preview_promo_label, distance);
        }
        holder.info.setText(info);
        if (image != null) {
            ImageLoader.loadImageWithLoading(image, holder.image, null);
        } else {
            // Clearing matters because a reused holder could still show the previous dish's photo.
            holder.image.setImageDrawable(null);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;
        public final ImageView image;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvDishName);
            info = view.findViewById(R.id.tvDishInfo);
            image = view.findViewById(R.id.imvDish);
        }
    }
}
