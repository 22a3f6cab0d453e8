/*
 * Holds the logo, name and check views of one bank row. They are looked up once when the holder is
 * created, so binding code can set them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The views of one bank row (item_bank): logo, name and check mark.
 */
public final class BankHolder extends RecyclerView.ViewHolder {
    public final ImageView logoView;
    public final TextView nameText;
    public final ImageView checkIcon;

    public BankHolder(View view) {
        super(view);
        logoView = view.findViewById(R.id.img_bank_logo);
        nameText = view.findViewById(R.id.tv_bank_name);
        checkIcon = view.findViewById(R.id.img_bank_check);
    }
}
