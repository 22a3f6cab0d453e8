/*
 * Renders one selectable bank row with a check mark, a "name(alias)" label and a rounded logo, and
 * reports taps to a listener.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class BankItem2 extends AdapterItem<BankHolder> {

    public BankModel bank;
    public BankSelectListener listener;

    public BankItem2(BankModel bank, BankSelectListener listener) {
        super();
        this.bank = bank;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank, null);
        return new BankHolder(view);
    }

    @Override
    public void bindViewHolder(BankHolder viewHolder) {
        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether selected
        // or not.
        if (bank.isSelected()) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        }
        // For example, name "Bank A" with alias "BA" shows as "Bank A(BA)", with no space before
        // the bracket.
        viewHolder.nameText.setText(bank.getName() + "(" + bank.getAlias() + ")");

        // The logo gets 5 dp rounded corners and shows a placeholder while it loads.
        Glide.with(viewHolder.logoView.getContext())
                .load(bank.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(5)))
                        .placeholder(R.drawable.ic_noti_placeholder))
                .into(viewHolder.logoView);
        // A tap passes the bound bank to the listener, which must not be null; the check mark
        // changes on screen only after a rebind.
        viewHolder.itemView.setOnClickListener(view -> onBankClick(view));
    }

    private void onBankClick(View view) {
        listener.onBankSelected(bank);
    }

    public interface BankSelectListener {
        void onBankSelected(BankModel bank);
    }
}
