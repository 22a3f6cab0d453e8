package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Row of the referral screen (ReferralWhoCareAdapter) with the button that opens the user app.
 */
public final class ReferralViewHolder extends RecyclerView.ViewHolder {
    public final View button;

    public ReferralViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.btn_open_loship);
    }
}
