/*
 * Holds the views of a referral-code list row: the code text plus the copy and invite-friend
 * buttons, each looked up once from the row layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class ReferralCodeViewHolder
    extends RecyclerView.ViewHolder
{
    public View copyButton;
    public View inviteFriendButton;
    public TextView referralCodeView;

    public ReferralCodeViewHolder(View itemView)
    {
        super(itemView);

        this.copyButton = itemView.findViewById(R.id.tv_copy);

        this.inviteFriendButton = itemView.findViewById(R.id.tv_invite_friend);
        // Only the code view is cast, so the layout's edt_ref_code must be a TextView or one of
        // its subclasses.
        this.referralCodeView = (TextView) itemView.findViewById(R.id.edt_ref_code);
    }
}
