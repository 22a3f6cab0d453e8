/*
 * Displays a referral code row and forwards button taps to a ReferralShareView. bindViewHolder
 * sets the code text and registers the item itself as the click listener on the invite and copy
 * buttons, skipping any null view. onClick then picks the action by view id and passes on the code
 * and reward.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralCodeItem extends AdapterItem<ReferralCodeViewHolder> implements View.OnClickListener {
    public String referralCode;
    public double reward;
    public ReferralShareView listener;

    public ReferralCodeItem(String referralCode, double reward, ReferralShareView listener) {
        super();
        Intrinsics.checkNotNullParameter(referralCode, "mRefCode");
        Intrinsics.checkNotNullParameter(listener, "mListener");
        this.referralCode = referralCode;
        this.reward = reward;
        this.listener = listener;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View root = LayoutInflater.from(context).inflate(R.layout.item_referral_code, null);
        Intrinsics.checkNotNullExpressionValue(root, "from(context).inflate(R.layout.item_referral_code, null)");
        return new ReferralCodeViewHolder(root);
    }

    @Override public void bindViewHolder(ReferralCodeViewHolder vh) {
        if (vh!=null) {

            View view = vh.inviteFriendButton;
            // Both buttons share this one listener, so onClick has to tell them apart by view id.
            if (view!=null) view.setOnClickListener(this);

            View view2 = vh.copyButton;
            if (view2!=null) view2.setOnClickListener(this);

            TextView textView = vh.referralCodeView;
            if (textView!=null) textView.setText(referralCode);
        }
    }

    @Override public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the copy and invite ids trigger an action, and a click from any other view is
        // ignored. Both actions receive the same code and reward, for example a code ABC with
        // reward 50.0.
        switch (v.getId()) {
            case R.id.tv_copy:
                listener.copyReferralCode(referralCode, reward);
                break;
            case R.id.tv_invite_friend:
                ReferralShareView referralShareView = listener;
                referralShareView.inviteFriend(referralCode, reward);
                break;
        }
    }
}
