/*
 * Shows one review card. The constructor takes the reviewer, eatery name, comment, photo strings
 * and time text, each required to be non-null. bindViewHolder writes them into the generated
 * binding's views. createViewHolder inflates that binding without a parent.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.AttachmentView;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewPreviewAdapter extends AdapterItem<ReviewPreviewViewHolder> {
    public final ProfileModel user;
    public final String eateryName;
    public final String comment;
    public final List<String> photos;
    public final String time;

    public ReviewPreviewAdapter(ProfileModel user, String eateryName, String comment, List<String> photos, String time) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(eateryName, "eateryName");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(time, "time");
        this.user = user;
        this.eateryName = eateryName;
        this.comment = comment;
        this.photos = photos;
        this.time = time;
    }

    @Override
    public void bindViewHolder(ReviewPreviewViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ItemQuotePreviewRatingCommunityBinding binding = viewHolder.getBinding();
        String avatar = this.user.getAvatar();
        // getAvatar must not return null here, since this check throws; only an empty string falls
        // back to the placeholder image.
        Intrinsics.checkNotNullExpressionValue(avatar, "user.avatar");
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.loadImageWithoutLoading(this.user.getAvatar(), binding.avatarView);
        } else {
            binding.avatarView.setImageResource(R.drawable.place_holder_avatar);
        }
        // getName() must be non-null, because its full field is read directly.
        binding.nameView.setText(this.user.getName().full);
        binding.eateryNameView.setText(this.eateryName);
        binding.commentView.setText(this.comment);
        AttachmentView attachmentView = binding.attachmentView;
        List<String> photos = this.photos;
        // photos is a collection, so the initial capacity is its size and the default of 10 goes
        // unused.
        ArrayList<PhotoInfoModel> photoModels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(photos, 10));
        for (String photo : photos) {
            // Order is kept, with each photo string as the second argument and an empty first
            // argument.
            photoModels.add(new PhotoInfoModel("", photo));
        }
        attachmentView.bindPhotos(RatingType.VIEW_RATING, photoModels, 6);
        binding.timeView.setText(this.time);
    }

    @Override
    public ReviewPreviewViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With no parent, the layout root's XML layout parameters are not applied at inflation.
        ItemQuotePreviewRatingCommunityBinding binding = ItemQuotePreviewRatingCommunityBinding.inflate(inflater, null, false);
        return new ReviewPreviewViewHolder(binding);
    }
}
