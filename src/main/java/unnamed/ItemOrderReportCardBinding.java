package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemOrderReportCardBinding implements RootProvider {

    public final ConstraintLayout root;
    public final RoundCornerImageView reportIcon;
    public final TextViewEx timeView;
    public final TextViewEx titleView;

    public ItemOrderReportCardBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RoundCornerImageView roundCornerImageView, TextViewEx textViewEx, TextViewEx textViewEx2, View view) {
        this.root = constraintLayout;
        this.reportIcon = roundCornerImageView;
        this.timeView = textViewEx;
        this.titleView = textViewEx2;
    }

    public static ItemOrderReportCardBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the id currently being looked up, so the exception below names the first
        // missing child.
        int id = R.id.iv_report;
        RoundCornerImageView roundCornerImageView = (RoundCornerImageView) view.findViewById(R.id.iv_report);
        // Each lookup sits inside the previous success, so later lookups never run once one of
        // them fails.
        if (roundCornerImageView != null) {
            id = R.id.tv_time;
            TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.tv_time);
            if (textViewEx != null) {
                id = R.id.tv_title;
                TextViewEx textViewEx2 = (TextViewEx) view.findViewById(R.id.tv_title);
                if (textViewEx2 != null) {
                    id = R.id.v_highlight;
                    View findViewById = view.findViewById(R.id.v_highlight);
                    if (findViewById != null) {
                        return new ItemOrderReportCardBinding(constraintLayout, constraintLayout, roundCornerImageView, textViewEx, textViewEx2, findViewById);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemOrderReportCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching, so viewGroup only supplies layout params. It
        // is added explicitly when attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_order_report_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
