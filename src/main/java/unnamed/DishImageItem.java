package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.gallery.GalleryViewerActivity;

/**
 * Photo section of a supply dish: the selected photo large, the dish's photos as a thumbnail strip
 * below it. A thumbnail selects its photo; a tap on the large photo opens every photo in the gallery.
 */
public final class DishImageItem extends AdapterItem<DishImageItem.ViewHolder> {
    public final List<String> photos = new ArrayList<>();

    /** The photo list is the dish's images, or its one image when it has no list. */
    public DishImageItem(String image, List<String> images) {
        if (images != null && !images.isEmpty()) {
            photos.addAll(images);
        } else if (image != null && !image.isEmpty()) {
            photos.add(image);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(context);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        showPhoto(holder, 0);
        holder.photo.setOnClickListener(v -> v.getContext().startActivity(GalleryViewerActivity.createIntent(v.getContext(), photos)));
        // One photo needs no strip.
        holder.thumbnails.setVisibility(photos.size() > 1 ? ViewGroup.VISIBLE : ViewGroup.GONE);
        holder.thumbnails.setAdapter(new DishPhotoAdapter2(photos, 0, position -> showPhoto(holder, position)));
    }

    private void showPhoto(ViewHolder holder, int position) {
        if (photos.isEmpty()) {
            holder.photo.setImageResource(R.drawable.img_dish_placeholder);
        } else {
            ImageLoader.loadImage(photos.get(position), holder.photo);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final RecyclerView thumbnails;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(photo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CurrencyFormatter.dpToPx(240)));
            thumbnails = new RecyclerView(context);
            thumbnails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            root.addView(thumbnails, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
