/*
 * View binding for the landing layout: inflate creates the layout, and bind resolves six required
 * children by id in a fixed order. If a child is absent, bind throws a NullPointerException
 * carrying the resource name of the first one missing. Only four children are kept as fields; the
 * bottom frame and the divider line are checked for presence and then dropped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.eatery.RankEateryIncomesView;
import androidx.viewbinding.ViewBinding;

public final class LandingMerchantBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLandingCover;

  @NonNull
  public final TextViewEx tvLearnMore;

  @NonNull
  public final TextViewEx tvSaleOnLoship;

  @NonNull
  public final RankEateryIncomesView viewRankEateryIncomes;

  /**
   * flBottom and viewLine are accepted so bind can pass every view it looked up, but neither is
   * stored.
   */
  public LandingMerchantBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull AppCompatImageView ivLandingCover, @NonNull TextViewEx tvLearnMore,
      @NonNull TextViewEx tvSaleOnLoship, @NonNull View viewLine,
      @NonNull RankEateryIncomesView viewRankEateryIncomes) {
    this.rootView = rootView;
    this.ivLandingCover = ivLandingCover;
    this.tvLearnMore = tvLearnMore;
    this.tvSaleOnLoship = tvSaleOnLoship;
    this.viewRankEateryIncomes = viewRankEateryIncomes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landing_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingMerchantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null breaks out with id still set. For example, if
    // tv_learn_more is absent, the error names it even when views looked up later are missing too.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_landing_cover;
      AppCompatImageView ivLandingCover = rootView.findViewById(id);
      if (ivLandingCover == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextViewEx tvLearnMore = rootView.findViewById(id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_sale_on_loship;
      TextViewEx tvSaleOnLoship = rootView.findViewById(id);
      if (tvSaleOnLoship == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_rank_eatery_incomes;
      RankEateryIncomesView viewRankEateryIncomes = rootView.findViewById(id);
      if (viewRankEateryIncomes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LandingMerchantBinding((RelativeLayout) rootView, flBottom, ivLandingCover,
          tvLearnMore, tvSaleOnLoship, viewLine, viewRankEateryIncomes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
