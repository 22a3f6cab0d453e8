/*
 * Shows an announcement made of a text body and, when paths are given, a set of photos built from
 * those paths. The constructor inflates the binding into this view once and keeps it in a final
 * field. setAnnouncement writes the text first and then hands the photos to the AttachmentView.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.AttachmentView;

import unnamed.AnnouncementBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsAnnouncementView extends ConstraintLayout {
    public final AnnouncementBinding binding;

    // Fills in the defaults for the arguments whose bit is set in mask
    public AdsAnnouncementView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example,
        // mask 6 gives (context, null, 0) and mask 2 gives (context, null, defStyleAttr).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AdsAnnouncementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // This view is passed as the parent, so the inflated layout becomes this view's content.
        AnnouncementBinding inflated = AnnouncementBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflated;
    }

    public final void setAnnouncement(String content, List<String> images) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(images, "images");
        AnnouncementBinding binding = this.binding;

        binding.tvContent.setText(content);

        // With an empty list the attachment view is not touched, so photos bound by an earlier
        // call stay as they were.
        if (!images.isEmpty()) {
            AttachmentView attachmentView = binding.attachmentView;
            RatingType ratingType = RatingType.VIEW_RATING;

            // The capacity is sized from the images list, so the list does not grow while each
            // path is added.
            List<PhotoInfoModel> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));

            for (String path : images) {
                // Each path becomes the second argument of a PhotoInfoModel, and the first
                // argument is left empty.
                PhotoInfoModel model = new PhotoInfoModel("", path);

                photos.add(model);
            }

            // The photos are passed with VIEW_RATING and the fixed 6.
            attachmentView.bindPhotos(ratingType, photos, 6);
        }
    }
}
