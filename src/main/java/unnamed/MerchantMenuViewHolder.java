package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the menu row's views; lookups are unchecked, so any id absent from the layout leaves its
 * field and getter null.
 */
public final class MerchantMenuViewHolder extends BaseViewHolder {

    public final LinearLayout contentLayout;

    public final LinearLayout headerLayout;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextViewEx primaryText;

    public final RelativeLayout infoLayout;

    public final TextViewEx secondaryText;

    public final LinearLayout footerLayout;

    public final LinearLayout statusLayout;

    public final ImageView statusIcon;

    public final TextViewEx statusText;

    public final LinearLayout extraLayout;

    public final TextViewEx summaryText;

    /**
     * Name pairings to keep in mind when editing the layout: leadingIcon is ivIcon1, trailingIcon
     * is ivIcon2, extraLayout is llAdditionalStatus, summaryText is tvAdditionalStatus and
     * infoLayout is rlInFoInvoice.
     */
    public MerchantMenuViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each cast requires the matching view type in the layout; a different type throws
        // ClassCastException during construction.
        LinearLayout llContent = (LinearLayout) itemView.findViewById(R.id.llContent);
        contentLayout = llContent;
        LinearLayout llHeader = (LinearLayout) itemView.findViewById(R.id.llHeader);
        headerLayout = llHeader;
        ImageView ivIcon1 = (ImageView) itemView.findViewById(R.id.ivIcon1);
        leadingIcon = ivIcon1;
        ImageView ivIcon2 = (ImageView) itemView.findViewById(R.id.ivIcon2);
        trailingIcon = ivIcon2;
        TextViewEx tvPrimary = (TextViewEx) itemView.findViewById(R.id.tvPrimary);
        primaryText = tvPrimary;
        TextViewEx tvSecondary = (TextViewEx) itemView.findViewById(R.id.tvSecondary);
        secondaryText = tvSecondary;
        LinearLayout llFooter = (LinearLayout) itemView.findViewById(R.id.llFooter);
        footerLayout = llFooter;
        LinearLayout llStatus = (LinearLayout) itemView.findViewById(R.id.llStatus);
        statusLayout = llStatus;
        ImageView ivStatus = (ImageView) itemView.findViewById(R.id.ivStatus);
        statusIcon = ivStatus;
        TextViewEx tvStatus = (TextViewEx) itemView.findViewById(R.id.tvStatus);
        statusText = tvStatus;
        LinearLayout llAdditionalStatus = (LinearLayout) itemView.findViewById(R.id.llAdditionalStatus);
        extraLayout = llAdditionalStatus;
        TextViewEx tvAdditionalStatus = (TextViewEx) itemView.findViewById(R.id.tvAdditionalStatus);
        summaryText = tvAdditionalStatus;
        // The lookup order carries no dependency, since each field is assigned independently.
        RelativeLayout rlInFoInvoice = (RelativeLayout) itemView.findViewById(R.id.rlInFoInvoice);
        infoLayout = rlInFoInvoice;
    }

    /**
     * The getters return the cached fields and do no lookup, so they reflect whatever the
     * constructor found.
     */
    public final LinearLayout getContentLayout() {
        return contentLayout;
    }

    public final LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public final ImageView getLeadingIcon() {
        return leadingIcon;
    }

    public final ImageView getTrailingIcon() {
        return trailingIcon;
    }

    public final ImageView getStatusIcon() {
        return statusIcon;
    }

    public final LinearLayout getExtraLayout() {
        return extraLayout;
    }

    public final LinearLayout getStatusLayout() {
        return statusLayout;
    }

    public final LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public final RelativeLayout getInfoLayout() {
        return infoLayout;
    }

    public final TextViewEx getSecondaryText() {
        return secondaryText;
    }

    public final TextViewEx getPrimaryText() {
        return primaryText;
    }

    public final TextViewEx getSummaryText() {
        return summaryText;
    }

    public final TextViewEx getStatusText() {
        return statusText;
    }
}
