/*
 * Holds typed references to the child views of the item_ads_up_history row, whose root must be a
 * RelativeLayout. inflate() builds the layout unattached, adds it to the parent only on request,
 * then passes the root to bind(). bind() looks up each required child by ID in a fixed order and
 * either builds the binding or throws. The fields are final and set once in the constructor, so a
 * binding keeps the views that were found when it was built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

public final class ItemAdsUpHistoryBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull View lineSeparation;

  public final @NonNull TextView tvAction;

  public final @NonNull TextView tvCreatedAt;

  public final @NonNull TextView tvSeeDetail;

  public final @NonNull TextView tvUpTurnChange;

  public final @NonNull TextView tvUpTurnCount;

  public ItemAdsUpHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineSeparation, @NonNull TextView tvAction, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvSeeDetail, @NonNull TextView tvUpTurnChange,
      @NonNull TextView tvUpTurnCount) {
    this.rootView = rootView;
    this.lineSeparation = lineSeparation;
    this.tvAction = tvAction;
    this.tvCreatedAt = tvCreatedAt;
    this.tvSeeDetail = tvSeeDetail;
    this.tvUpTurnChange = tvUpTurnChange;
    this.tvUpTurnCount = tvUpTurnCount;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemAdsUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new row root rather than the parent,
    // which bind() needs; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ads_up_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemAdsUpHistoryBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so a break reports the first missing view; for
    // example, if line_separation exists but tv_action does not, the error names tv_action.
    int id;
    missingId: {
      id = R.id.line_separation;
      View lineSeparation = rootView.findViewById(id);
      if (lineSeparation == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_up_turn_change;
      TextView tvUpTurnChange = rootView.findViewById(id);
      if (tvUpTurnChange == null) {
        break missingId;
      }

      id = R.id.tv_up_turn_count;
      TextView tvUpTurnCount = rootView.findViewById(id);
      if (tvUpTurnCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemAdsUpHistoryBinding((RelativeLayout) rootView, lineSeparation, tvAction,
          tvCreatedAt, tvSeeDetail, tvUpTurnChange, tvUpTurnCount);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
