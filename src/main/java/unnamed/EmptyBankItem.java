/*
 * List row shown when there is no bank entry. Each bind puts a click handler on the holder's
 * clickView, and that handler calls the ClickListener given at construction. The constructor
 * rejects a null listener, so the handler can call it without a check.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_merchant.R;

public final class EmptyBankItem extends AdapterItem<EmptyBankViewHolder> {
    public final EmptyBankItem.ClickListener listener;

    public EmptyBankItem(ClickListener mOnclickListener) {
        super();
        Intrinsics.checkNotNullParameter(mOnclickListener, "mOnclickListener");
        this.listener = mOnclickListener;
    }

    public static final ClickListener getListener(EmptyBankItem $this) {
        return $this.listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with no root, so the XML root's layout params are not applied to
        // the row.
        return new EmptyBankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_bank, null));
    }

    @Override
    public void bindViewHolder(EmptyBankViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A new handler is set on every bind because holders are reused. Each click calls
        // onItemClicked with no arguments.
        ViewUtils.setOnClick(viewHolder.clickView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                notifyClick();
                return Unit.INSTANCE;
            }

            private void notifyClick() {
                getListener(EmptyBankItem.this).onItemClicked();
            }
        });
    }

    public interface ClickListener {
        void onItemClicked();
    }
}
