/*
 * One object serves two Android adapter contracts. The ListAdapter and Filterable methods read
 * albums, while the RecyclerView methods read photos, so getCount and getItemCount report
 * different lists. Album changes reach list widgets through albumObservers. Photo changes reach
 * the grid through notifyDataSetChanged after a background query. Selection state lives in the
 * caller's selectedImages list, which this adapter only reads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lozi.loship_merchant.R;

/**
 * The upload gallery's adapter, in the two places the gallery uses it:
 * - the album field of GalleryActionBarView (no-argument constructor): a dropdown list of
 *   GalleryItems, the picked one in bold;
 * - the photo grid of UploadGalleryFragment: the photos of the album set with setSelectedId, those
 *   in the shared selected list marked; a tap posts UPLOAD_TOGGLE_IMAGE on the shared bus with the
 *   photo's path and whether it was selected, and the owner is told (onDismiss) once an album's
 *   photos are loaded.
 */
public class GalleryAdapter extends SourceAdapter implements ListAdapter, Filterable {
    /**
     * setItems replaces this list wholesale and keeps the list it is given rather than a copy.
     */
    public ArrayList<GalleryItem> albums = new ArrayList<>();
    /**
     * Observers of the ListAdapter side are registered here, separately from the observers
     * RecyclerView keeps for its own notifications.
     */
    public final DataSetObservable albumObservers = new DataSetObservable();

    public ArrayList<String> selectedImages;
    public ContentResolver resolver;
    public Dismissable owner;
    public int selectedId;
    public final List<String> photos = new ArrayList<>();
    /**
     * The pending photo query, kept so that a newer setSelectedId call can dispose it.
     */
    public Disposable loading;

    public GalleryAdapter() {
        super(null);
    }

    public GalleryAdapter(ArrayList<String> selectedImages, ContentResolver resolver, int selectedId, Dismissable owner) {
        super(null);
        this.selectedImages = selectedImages;
        this.resolver = resolver;
        this.selectedId = selectedId;
        this.owner = owner;
    }

    // Album dropdown

    public void setItems(ArrayList<GalleryItem> items) {
        albums = items;
        albumObservers.notifyChanged();
    }

    public ArrayList<GalleryItem> getItems() {
        return albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public GalleryItem getItem(int position) {
        return albums.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Otherwise simple_list_item_1 is
        // inflated, and its root is a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        GalleryItem item = albums.get(position);
        view.setText(item.name);
        // Bold marks the album whose selected flag is set. Passing a null typeface keeps the
        // default font family.
        view.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes list widgets ask isEnabled for each row, so albums flagged
        // disabled cannot be picked.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !albums.get(position).disabled;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return albums.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        albumObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        albumObservers.unregisterObserver(observer);
    }

    /** The albums are few: whatever is typed, all of them are offered. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // This runs on the Filter's worker thread. It returns the live list, so every
                // album is offered whatever text was typed.
                results.values = albums;
                results.count = albums.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                albumObservers.notifyChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Supplies the album name to the text field when a row is chosen.
                return ((GalleryItem) resultValue).name;
            }
        };
    }

    // Photo grid

    /** Shows the photos of album (bucket) id; the owner is told once they are in. */
    public void setSelectedId(int id) {
        selectedId = id;
        // Disposing the previous query first keeps a slow earlier album from overwriting the
        // photos of the album just picked.
        if (loading != null) loading.dispose();
        // queryPhotos runs on the io scheduler, and its result is delivered on the main thread,
        // where changing photos and notifying the grid is allowed.
        loading = Single.fromCallable(() -> GalleryLoader.queryPhotos(resolver, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    // Clearing before adding replaces the grid's contents, so an album with no
                    // photos leaves the grid empty.
                    photos.clear();
                    photos.addAll(paths);
                    notifyDataSetChanged();
                    if (owner != null) owner.onDismiss();
                }, error -> {
                    // On failure the old photos stay, but the owner is still told, so it hears
                    // back whether the load succeeded or failed.
                    if (owner != null) owner.onDismiss();
                });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView image = new ImageView(context);
        // Cell height is a third of the screen width, while the width fills its column. For
        // example, a 1080 px wide screen gives 360 px tall cells.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 3 dp padding leaves a margin where the background colour set in onBindViewHolder
        // shows as a border.
        int border = DisplayUtils.dpToPx(3);
        image.setPadding(border, border, border, border);
        return new AbstractViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        final String path = photos.get(position);
        ImageView image = (ImageView) holder.itemView;
        ImageLoader.loadImage(path, image);
        // Selection is read from the shared list at bind time, and a null list means no photo is
        // marked.
        final boolean selected = selectedImages != null && selectedImages.contains(path);
        image.setBackgroundResource(selected ? R.color.orange_f2 : android.R.color.transparent);
        image.setOnClickListener(v -> {
            // selected is the value captured when the cell was bound, not re-read at tap time.
            SingletonHelper.getSharedInstance().post(new ValueWrapper2<ToggleImagePayload>(new ToggleImagePayload(path, selected)) {
                @Override
                public String getKey() {
                    return "UPLOAD_TOGGLE_IMAGE";
                }
            });
            // Rebinds this cell so its border is recomputed from selectedImages.
            // getAdapterPosition gives the holder's current place, which can differ from the bound
            // position after other items move.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
}
