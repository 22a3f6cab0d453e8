/*
 * Renders one merchant rating as a recycler row: review photos, up to five ordered dish lines,
 * collapsible review text, author with a recommendation label, and the creation date. Binding runs
 * these steps in turn on the holder. The review text is measured in a posted task after layout,
 * which then applies the stored collapse state. Expand and collapse swap the content's click
 * handler so each tap flips the state, and the state lives on the item so it survives a rebind of
 * the same item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderRatingLosupplyModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.TextCollapsingStatus;
import lozi.loship_merchant.widget.DishLineMerchantRatingView;
import lozi.loship_merchant.widget.ListImageHorizontalView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class MerchantRatingItem extends AdapterItem<MerchantRatingViewHolder> {
  public final Context context;
  public final RatingLosupplyModel merchantRating;
  /**
   * Number of text lines shown while collapsed; also the threshold above which the toggle appears.
   */
  public final int maxCollapsedLines;
  public final int maxLineItems;
  public final boolean showDividers;
  public final OnClickHandler listener;
  /**
   * Starts collapsed; expand and collapse update it so a later rebind restores the last choice.
   */
  public TextCollapsingStatus collapseStatus;

  public MerchantRatingItem(Context context, RatingLosupplyModel merchantRating, boolean showDividers, OnClickHandler listener) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(merchantRating, "merchantRating");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.context = context;
    this.merchantRating = merchantRating;
    this.showDividers = showDividers;
    this.listener = listener;
    this.maxCollapsedLines = 3;
    this.maxLineItems = 5;
    this.collapseStatus = TextCollapsingStatus.COLLAPSING;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    View view = LayoutInflater.from(context).inflate(R.layout.item_raing_merchant, null);
    Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_raing_merchant, null)");
    return new MerchantRatingViewHolder(view);
  }

  @Override
  public void bindViewHolder(MerchantRatingViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "viewHolder");
    bindPhotos(merchantRating.getPhotos(), holder.getPhotosView());
    OrderRatingLosupplyModel order = merchantRating.getOrder();
    List<LineModel> lines = order != null ? order.getLines() : null;
    // An order without lines, or with no order at all, binds an empty list, which still clears the
    // container.
    bindLines(lines == null ? new ArrayList<>() : lines, holder.getLinesLayout());
    bindContent(holder);
    bindAuthor(holder);
    bindDate(holder);
    // The toggle view only ever expands; collapsing is done by tapping the content itself once
    // expanded.
    ViewUtils.setOnClick(holder.getToggleView(), () -> {
      expand(holder);
      return Unit.INSTANCE;
    });
  }

  public final void bindContent(MerchantRatingViewHolder holder) {
    CharSequence content = merchantRating.getContent();
    if (content == null || content.length() == 0) {
      holder.getContentView().setVisibility(View.GONE);
      holder.getToggleView().setVisibility(View.GONE);
      return;
    }
    holder.getContentView().setVisibility(View.VISIBLE);
    // Posting defers the overflow check until the view has been laid out, because the line count
    // is only known after layout.
    holder.getContentView().post(() -> refreshContentState(this, holder));
  }

  /**
   * Clears any earlier line limit first so the line count reflects the full text, then clamps to
   * the collapsed limit and reports true only when the text needs more lines than that.
   */
  public final boolean setTextAndCheckOverflow(TextView textView, String text) {
    textView.setMaxLines(Integer.MAX_VALUE);
    textView.setText(text);
    if (textView.getLineCount() > maxCollapsedLines) {
      textView.setMaxLines(maxCollapsedLines);
      return true;
    }
    return false;
  }

  /**
   * Rebuilds the container from scratch on every bind, adding one dish line view per shown line.
   */
  public final void bindLines(List<? extends LineModel> lines, LinearLayout container) {
    container.removeAllViews();
    if (showDividers) {
      ViewUtils.showDividers(container);
    } else {
      ViewUtils.hideDividers(container);
    }
    int index = 0;
    for (LineModel line : lines) {
      // The index still counts past the limit, so only the first maxLineItems lines get views and
      // the rest are skipped.
      if (index < maxLineItems) {
        DishLineMerchantRatingView view = new DishLineMerchantRatingView(context);
        // Only the first shown line carries the section title row.
        if (index == 0) {
          String string = ResourceUtils2.getString(R.string.title_rating_item_dish_line);
          Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_rating_item_dish_line)");
          view.addTitleRow(string);
        }
        String name = line.getName();
        Intrinsics.checkNotNullExpressionValue(name, "line.name");
        // The flag is true for every shown row except the last: with 7 lines, min(5, 7) - 1 is 4,
        // so indices 0 to 3 get true and index 4 gets false; with 2 lines only index 0 gets true.
        view.addDishRow(name, (index < Math.min(maxLineItems, lines.size()) - 1));
        container.addView(view);
      }
      index++;
    }
  }

  /**
   * With no photos the strip is hidden and no click handler is set, so the strip keeps whatever
   * views it held before.
   */
  public final void bindPhotos(List<String> photos, ListImageHorizontalView photoContainer) {
    if (photos == null || photos.isEmpty()) {
      photoContainer.setVisibility(View.GONE);
      return;
    }
    photoContainer.removeAllViews();
    photoContainer.setVisibility(View.VISIBLE);
    for (String string : photos) {
      // second argument left at its default value
      ListImageHorizontalView.addImageDefault(photoContainer, string, 0, 2, null);
    }
    // A tap anywhere on the strip passes the whole photo list to the listener, not the tapped
    // photo.
    ViewUtils.setOnClick(photoContainer, () -> {
      listener.openGallery(photos);
      return Unit.INSTANCE;
    });
  }

  public final void bindAuthor(MerchantRatingViewHolder holder) {
    String avatar = merchantRating.getCreatedBy().getAvatar();
    // A null avatar is replaced by an empty string before loading, so the placeholder drawable is
    // shown.
    if (avatar == null) {
      avatar = "";
    }
    ImageLoader.loadRoundedImageWithPlaceholder(avatar, holder.getAvatarView(), R.drawable.dish_placeholder);
    // Only an exact match with "recommended" counts as recommended; any other value, null
    // included, gets the not-recommended text and gray color.
    bindRecommendation(holder.getRecommendationView(), Intrinsics.areEqual(merchantRating.getRating(), "recommended"));
    bindName(holder.getNameView());
  }

  public final void bindName(TextView nameView) {
    CharSequence name = merchantRating.getCreatedBy().getName();
    // When the author has no name the eatery name is shown, and an empty string when that is null
    // too.
    if (name == null || name.length() == 0) {
      String name2 = merchantRating.getEatery().getName();
      name = name2 == null ? "" : name2;
    }
    nameView.setText(name);
  }

  public final void bindRecommendation(TextView recommendationView, boolean recommended) {
    if (recommended) {
      recommendationView.setText(ResourceUtils2.getString(R.string.rating_losupply_recommend));
      recommendationView.setTextColor(ResourceUtils2.getColor(R.color.orange_f5));
    } else {
      recommendationView.setText(ResourceUtils2.getString(R.string.rating_losupply_not_recommend));
      recommendationView.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
    }
  }

  public final void bindDate(MerchantRatingViewHolder holder) {
    holder.getDateView().setText(DateUtils.formatSmartDate(merchantRating.getCreatedAt()));
  }

  /**
   * Lifts the line limit, hides the toggle and makes a tap on the content collapse it again.
   */
  public final void expand(MerchantRatingViewHolder holder) {
    holder.getContentView().setMaxLines(Integer.MAX_VALUE);
    holder.getToggleView().setVisibility(View.GONE);
    this.collapseStatus = TextCollapsingStatus.EXPANDING;
    ViewUtils.setOnClick(holder.getContentView(), () -> {
      collapse(holder);
      return Unit.INSTANCE;
    });
  }

  /**
   * Restores the line limit, shows the toggle and makes a tap on the content expand it again.
   */
  public final void collapse(MerchantRatingViewHolder holder) {
    holder.getContentView().setMaxLines(maxCollapsedLines);
    holder.getToggleView().setVisibility(View.VISIBLE);
    this.collapseStatus = TextCollapsingStatus.COLLAPSING;
    ViewUtils.setOnClick(holder.getContentView(), () -> {
      expand(holder);
      return Unit.INSTANCE;
    });
  }

  // Shows the toggle only when the content is longer than the collapsed line count.
  public static final void refreshContentState(MerchantRatingItem item, MerchantRatingViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(item, "this$0");
    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
    // The overflow check also sets the text, so the content is refreshed on every bind.
    if (item.setTextAndCheckOverflow(viewHolder.getContentView(), item.merchantRating.getContent())) {
      viewHolder.getToggleView().setVisibility(View.VISIBLE);
      // Reapplies the saved state, since the overflow check has just clamped the text to the
      // collapsed limit.
      if (item.collapseStatus == TextCollapsingStatus.EXPANDING) {
        item.expand(viewHolder);
      } else {
        item.collapse(viewHolder);
      }
    } else {
      viewHolder.getToggleView().setVisibility(View.GONE);
      // Text that fits needs no toggling, so any click handler left from an earlier bind is
      // removed.
      viewHolder.getContentView().setOnClickListener(null);
    }
  }
}
