/*
 * A RecyclerView row holder for a contact row. Its constructor looks up the name, address, email
 * and tax-code text views, a selection check-box image and a container layout once, and getters
 * expose them so binding code can fill the row without repeated lookups. Every lookup except the
 * container's is checked right away, so a layout missing one of those ids fails when the holder is
 * built rather than at bind time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class ContactInfoViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx nameView;
    public final TextViewEx
            addressView;
    public final TextViewEx emailView;
    public final TextViewEx taxCodeView;
    public final ImageView
            selectCheckBox;
    public final RelativeLayout containerLayout;

    public final TextViewEx getAddressView() {
        return this.addressView;
    }
    public final TextViewEx getEmailView() {
        return this.emailView;
    }
    public final TextViewEx getNameView() {
        return this.nameView;
    }
    public final TextViewEx getTaxCodeView() {
        return this.taxCodeView;
    }
    public final RelativeLayout getContainerLayout() {
        return this.containerLayout;
    }
    public final ImageView getSelectCheckBox() {
        return this.selectCheckBox;
    }
    /**
     * The single textView local is reused for the four text lookups. Each result is checked before
     * it is stored, and checkNotNullExpressionValue throws when findViewById returns null.
     */
    public ContactInfoViewHolder(View itemView) {
        super(itemView);

        TextViewEx textView = (TextViewEx)itemView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvName");
        this.nameView= textView;
        textView = (TextViewEx)itemView.findViewById(R.id.tv_address);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvAddress");
        this.addressView = textView;
        textView = (TextViewEx)itemView.findViewById(R.id.tv_email);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvEmail");
        this.emailView = textView;
        textView = (TextViewEx)itemView.findViewById(R.id.tv_tax_code);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTaxCode");
        this.taxCodeView = textView;
        // The container has no check, so this field is null when the layout lacks that id, and
        // callers must allow for that.
        this.containerLayout = (RelativeLayout)itemView.findViewById(R.id.rl_item_contact);
        ImageView checkBox = (ImageView) itemView.findViewById(R.id.ic_check_box_select);
        Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.icCheckBoxSelect");
        this.selectCheckBox = checkBox;
    }


}
