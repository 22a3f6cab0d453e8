/*
 * Holder for a referral banner row that finds its banner image, title and subtitle views once, in
 * the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralBannerViewHolder extends RecyclerView.ViewHolder {

  public TextView titleView;

  public TextView subtitleView;

  public ReferralBannerViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");

    // Each lookup goes through checkNotNullExpressionValue, so a layout missing any of these ids
    // fails when the holder is built.
    View view = itemView.findViewById(R.id.imvBanner);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imvBanner)");
    ImageView banner = (ImageView)view;

    view = itemView.findViewById(R.id.title_referral);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.title_referral)");
    this.titleView = (TextView)view;

    view = itemView.findViewById(R.id.sub_title_referral);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.sub_title_referral)");
    this.subtitleView = (TextView)view;
  }
}
