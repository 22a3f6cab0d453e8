/*
 * Binds an advertisement's announcement, meaning its text and photo attachments, into a merchant
 * row with an edit icon. bindViewHolder reads the announcement from the ads object fixed at
 * construction and fills the inflated binding. Tapping the edit icon runs EditAction, which hands
 * that same ads object to the onEdit callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.AttachmentView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class AdsAnnouncementItem extends AdapterItem<CategoryViewHolder> {

    public final AdvertisementModel ads;
    /**
     * Receives the ads object when the edit icon is tapped; the Unit it returns is ignored.
     */
    public final Function1<AdvertisementModel, Unit> onEdit;

    public AdsAnnouncementItem(AdvertisementModel ads, Function1<? super AdvertisementModel, Unit> onEdit) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        Intrinsics.checkNotNullParameter(onEdit, "onEdit");
        this.ads = ads;
        // The wildcard-typed callback is cast so it can be stored with an exact type; it is only
        // ever invoked with an AdvertisementModel.
        this.onEdit = (Function1<AdvertisementModel, Unit>) onEdit;
    }

    @Override
    public void bindViewHolder(CategoryViewHolder categoryViewHolder) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "viewHolder");
        ItemMerchantAdsAnnouncementBinding binding = categoryViewHolder.getBinding();
        final QuoteItem announcement = this.ads.getAnnouncement();
        // With no announcement, the text is cleared and the photos are hidden. The
        // edit click is still wired.
        if (announcement != null) {
            binding.contentText.setText(announcement.getContent());
            // An empty photo list skips bindPhotos and hides the attachment view.
            if (!announcement.getPhotos().isEmpty()) {
                AttachmentView attachmentView = binding.attachmentView;
                attachmentView.setVisibility(View.VISIBLE);
                Iterable<String> photos = announcement.getPhotos();
                // Capacity is the photo count when photos is a collection, otherwise 10. Each URL
                // becomes a PhotoInfoModel with an empty first argument.
                ArrayList<PhotoInfoModel> photoInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                for (String url : photos) {
                    photoInfos.add(new PhotoInfoModel("", url));
                }
                attachmentView.bindPhotos(RatingType.VIEW_RATING, photoInfos, 6);
            } else {
                binding.attachmentView.setVisibility(View.GONE);
            }
        } else {
            binding.contentText.setText("");
            binding.attachmentView.setVisibility(View.GONE);
        }
        // A fresh EditAction per bind reports this item's ads, even when the holder is recycled
        // from another item.
        ViewUtils.setOnClick(binding.editIcon, 0, new EditAction(), 1, null);
    }

    @Override
    public CategoryViewHolder createViewHolder(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        // Inflated with no parent and not attached; the holder wraps the resulting binding.
        ItemMerchantAdsAnnouncementBinding inflate = ItemMerchantAdsAnnouncementBinding.inflate(from, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "context.viewHolderBinding(ItemMerchantAdsAnnouncementBinding::inflate)");
        return new CategoryViewHolder(inflate);
    }

    /**
     * Inner class so it reads the enclosing item's ads and onEdit; invoke returns Unit after
     * forwarding the call.
     */
    private final class EditAction extends Lambda<Unit> implements Function0<Unit> {

        EditAction() {
            super(0);
        }

        @Override // unnamed.Function0
        public Unit invoke() {
            edit();
            return Unit.INSTANCE;
        }

        public final void edit() {
            onEdit.invoke(ads);
        }
    }
}
