/*
 * View holder that looks up the register-new-ads button once, at construction, and exposes it as a
 * TextView through getButton.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterAdsViewHolder extends RecyclerView.ViewHolder {
    public final TextView button;

    public RegisterAdsViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The view must be a TextViewEx for the cast to work; a missing view makes the null check
        // below throw.
        TextViewEx registerButton = (TextViewEx) itemView.findViewById(R.id.btn_register_new_ads);
        Intrinsics.checkNotNullExpressionValue(registerButton, "itemView.btn_register_new_ads");
        this.button = registerButton;
    }

    public final TextView getButton() {
        return this.button;
    }
}
