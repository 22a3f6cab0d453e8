/*
 * Holds the text views for an invoice's name, tax code, address and email, plus an edit button.
 * Every view is looked up once when the holder is created. Each lookup is null-checked, so a
 * layout missing any of these ids fails at construction rather than later during a bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceInfoViewHolder extends RecyclerView.ViewHolder {

    public TextView emailView;

    public TextView taxCodeView;

    public TextView nameView;

    public TextView addressView;

    public ImageView editButton;

    public InvoiceInfoViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The view is found as a TextViewEx but stored in a plain TextView field, so callers see
        // only TextView methods.
        TextViewEx tvName = (TextViewEx) itemView.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "itemView.tvName");
        nameView = tvName;
        TextViewEx tvTaxCode = (TextViewEx) itemView.findViewById(R.id.tvTaxCode);
        Intrinsics.checkNotNullExpressionValue(tvTaxCode, "itemView.tvTaxCode");
        taxCodeView = tvTaxCode;
        TextViewEx tvAddress = (TextViewEx) itemView.findViewById(R.id.tvAddress);
        Intrinsics.checkNotNullExpressionValue(tvAddress, "itemView.tvAddress");
        addressView = tvAddress;
        TextViewEx tvEmail = (TextViewEx) itemView.findViewById(R.id.tvEmail);
        Intrinsics.checkNotNullExpressionValue(tvEmail, "itemView.tvEmail");
        emailView = tvEmail;
        // The container is looked up and null-checked but never stored, so its only effect is to
        // require that the layout contains it.
        RelativeLayout container = (RelativeLayout) itemView.findViewById(R.id.rl_invoice_information);
        Intrinsics.checkNotNullExpressionValue(container, "itemView.rl_invoice_information");
        ImageView btnEdit = (ImageView) itemView.findViewById(R.id.btnEdit);
        Intrinsics.checkNotNullExpressionValue(btnEdit, "itemView.btnEdit");
        editButton = btnEdit;
    }

    /**
     * Callers attach the click handling for editing through this button, since the holder sets
     * none itself.
     */
    public final ImageView getEditButton() {
        return editButton;
    }

    public final TextView getAddressView() {
        return addressView;
    }

    public final TextView getEmailView() {
        return emailView;
    }

    public final TextView getNameView() {
        return nameView;
    }

    public final TextView getTaxCodeView() {
        return taxCodeView;
    }
}
