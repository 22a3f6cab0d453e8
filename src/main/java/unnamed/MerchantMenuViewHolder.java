/*
 * View holder for a merchant menu row. It looks up its header, content, footer, status,
 * additional-status and invoice-info views once and exposes them read-only. None of these lookups
 * is null-checked. If the layout lacks an id, that field stays null and the failure shows up only
 * where a caller uses the view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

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
     * Every field is final and is assigned only in this constructor. The item view is fixed for
     * the holder's life, so binding code can reuse these references instead of searching the view
     * tree on each bind.
     */
    public MerchantMenuViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        contentLayout = (LinearLayout) itemView.findViewById(R.id.llContent);
        headerLayout = (LinearLayout) itemView.findViewById(R.id.llHeader);
        // The two icons are distinguished only by their ids, and nothing here sets their images or
        // visibility.
        leadingIcon = (ImageView) itemView.findViewById(R.id.ivIcon1);
        trailingIcon = (ImageView) itemView.findViewById(R.id.ivIcon2);
        primaryText = (TextViewEx) itemView.findViewById(R.id.tvPrimary);
        secondaryText = (TextViewEx) itemView.findViewById(R.id.tvSecondary);
        footerLayout = (LinearLayout) itemView.findViewById(R.id.llFooter);
        statusLayout = (LinearLayout) itemView.findViewById(R.id.llStatus);
        statusIcon = (ImageView) itemView.findViewById(R.id.ivStatus);
        statusText = (TextViewEx) itemView.findViewById(R.id.tvStatus);
        // The extra layout and summary text are filled from the additional-status ids.
        extraLayout = (LinearLayout) itemView.findViewById(R.id.llAdditionalStatus);
        summaryText = (TextViewEx) itemView.findViewById(R.id.tvAdditionalStatus);
        // This lookup depends on no other lookup, so the order of these finds does not matter.
        infoLayout = (RelativeLayout) itemView.findViewById(R.id.rlInFoInvoice);
    }

    /**
     * Each getter returns the same view instance found in the constructor, so changes made through
     * it persist across later binds of this holder until they are overwritten.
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
