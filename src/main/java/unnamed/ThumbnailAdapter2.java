/*
 * List item that shows rating images as a horizontal strip of ReviewImageItem thumbnails inside a
 * nested RecyclerView. createViewHolder inflates the row, sets up the inner ItemAdapter and
 * horizontal layout, and fills it at once through bindThumbnails. With more than ten images, ten
 * plain thumbnails are followed by an eleventh tile carrying a remaining count. Taps report an
 * index to the optional IndexListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ThumbnailAdapter2 extends AdapterItem<HorizontalRecyclerViewHolder> {
    /**
     * Rating images in display order. Indexes reported to the listener refer to positions in this
     * list.
     */
    public final List<MerchantSupplyRatingImageModel> models;
    /**
     * May be null; every tap handler checks it before calling.
     */
    public final IndexListener listener;

    @Override
    public void bindViewHolder(HorizontalRecyclerViewHolder holder) {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so layout params from the XML root are not applied here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_dish_review_layout, null);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(R.layout.item_lo_supply_dish_review_layout, null)");
        HorizontalRecyclerViewHolder holder = new HorizontalRecyclerViewHolder(itemView);
        ItemAdapter<Object> adapter = new ItemAdapter<>();
        // Registers ReviewImageItem as an item type before bindThumbnails sets items of that
        // class.
        adapter.register(Reflection.getOrCreateKotlinClass(ReviewImageItem.class));
        holder.setAdapter(adapter);
        RecyclerView recyclerView = holder.recyclerView;
        // The list runs horizontally and is not reversed. Its layout manager uses the context from
        // ResourceUtils2 rather than the one passed in.
        recyclerView.setLayoutManager(new LinearLayoutManager(ResourceUtils2.getContext(), RecyclerView.HORIZONTAL, false));
        ItemAdapter<Object> holderAdapter = holder.getAdapter();
        holder.recyclerView.setAdapter(holderAdapter != null ? holderAdapter.getRecyclerAdapter() : null);
        holder.recyclerView.setVerticalScrollBarEnabled(false);
        // Fills the inner adapter now, since bindViewHolder adds nothing later.
        bindThumbnails(holder);
        return (RecyclerView.ViewHolder) holder;
    }

    public final void bindThumbnails(HorizontalRecyclerViewHolder holder) {
        List<ReviewImageItem> mThumbnails = new ArrayList<>();
        // Strictly more than ten: exactly ten images take the else branch and show all ten as
        // plain thumbnails.
        if ((this.models.size() > 10)) {
            int MINIMUM_SHOW_THUMBNAILS_MORE = 10;
            for (
                int k = 0;
                k < MINIMUM_SHOW_THUMBNAILS_MORE;
                k++
            ) { // Access a Collection element sequentially
                String image = this.models.get(k).getImage();
                Intrinsics.checkNotNullExpressionValue(image, "ratings[index].image");
                int index = k;
                View.OnClickListener listener =
                        v -> ThumbnailAdapter2.onThumbnailSelected(ThumbnailAdapter2.this, index, v);
                mThumbnails.add(
                        new ReviewImageItem(image, listener)
                );
            }
            // The remaining count leaves out the ten shown and the eleventh, whose image the more
            // tile uses. For example, 15 images give 15 - 10 - 1 = 4.
            int ratingsSize = this.models.size() - MINIMUM_SHOW_THUMBNAILS_MORE - 1;
            // Index 10, the eleventh image, supplies the picture for the more tile.
            String image = this.models.get(MINIMUM_SHOW_THUMBNAILS_MORE).getImage();
            Intrinsics.checkNotNullExpressionValue(image, "ratings[MINIMUM_SHOW_THUMBNAILS_MORE].image");
            // Tapping the more tile reports index 10, the position of its own image.
            View.OnClickListener listener = v -> ThumbnailAdapter2.onMoreThumbnailsTapped(ThumbnailAdapter2.this,
                    v);
            mThumbnails.add(
                    new ReviewImageItem(image, ratingsSize, listener)
            );
        } else {
            // Maps every image to a thumbnail whose tap reports its own index. An empty list
            // yields no items.
            List<MerchantSupplyRatingImageModel> ratings = this.models;
            final Collection<ReviewImageItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ratings, 10));
            int index = 0;
            for (Object item : ratings) {
                int nextIndex = index + 1;
                // Guard from Kotlin's indexed iteration. It fires only if the int index wraps
                // negative, which would take more than Integer.MAX_VALUE elements.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MerchantSupplyRatingImageModel rating = (MerchantSupplyRatingImageModel) item;
                String string = rating.getImage();
                Intrinsics.checkNotNullExpressionValue(string, "rating.image");
                // Copied to a final local so each lambda captures its own index, for example 0, 1
                // and 2 for three images.
                int indexFinal = index;
                View.OnClickListener listener = v -> ThumbnailAdapter2.onThumbnailTapped(ThumbnailAdapter2.this, indexFinal, v);
                ReviewImageItem reviewImageItem = new ReviewImageItem(string, listener);
                destination.add(reviewImageItem);
                index = nextIndex;
            }
            mThumbnails = kotlin.collections.CollectionsKt.toMutableList(destination);
        }
        // With a null holder the list is built but shown nowhere.
        if (holder != null) {
            ItemAdapter<Object> adapter = holder.getAdapter();
            if (adapter != null) {
                adapter.setItems(Reflection.getOrCreateKotlinClass(ReviewImageItem.class), mThumbnails);
            }
        }
    }

    /**
     * Used by the branch for ten images or fewer; it forwards the index exactly as
     * onThumbnailSelected does.
     */
    public static final void onThumbnailTapped(ThumbnailAdapter2 this$0, int n, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IndexListener listener = this$0.listener;
        if ((listener != null)) {
            listener.onIndexSelected(n);
        }
    }

    public static final void onThumbnailSelected(ThumbnailAdapter2 this$0, int n, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IndexListener mListener = this$0.listener;
        if ((mListener != null)) {
            mListener.onIndexSelected(n);
        }
    }

    /**
     * Ignores the view and always reports index 10.
     */
    public static final void onMoreThumbnailsTapped(ThumbnailAdapter2 this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IndexListener mListener = this$0.listener;
        if ((mListener != null)) {
            mListener.onIndexSelected(10);
        }
    }

    public ThumbnailAdapter2(List<? extends MerchantSupplyRatingImageModel> models, IndexListener listener) {
        super();
        // Only models is checked for null; listener may be null.
        Intrinsics.checkNotNullParameter(models, "mMerchantRatingModel");
        // Stored without copying, so later changes to the list show up the next time
        // bindThumbnails runs.
        this.models = (List<MerchantSupplyRatingImageModel>) models;
        this.listener = listener;
    }
}
