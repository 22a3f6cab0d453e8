/*
 * Wraps one list row as an AdapterItem: createViewHolder inflates the row, and bindViewHolder
 * applies the enabled flag and wires the click to the stored callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;

/**
 * The announcement picker's "write a new announcement" row: a button, usable once the list has
 * loaded, that hands its click to onClick.
 */
public final class PenningTrayAdapter extends AdapterItem<PenningTrayAdapter.Holder> {
    public final boolean enabled;
    public final Function0<Unit> onClick;

    public PenningTrayAdapter(boolean enabled, Function0<Unit> onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied
        // to this row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ads_new_announcement, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.button.setEnabled(enabled);
        // Each bind replaces the previous listener, and a disabled button does not fire clicks, so
        // onClick runs only while enabled.
        holder.button.setOnClickListener(view -> onClick.invoke());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final Button button;

        public Holder(View view) {
            super(view);
            button = view.findViewById(R.id.btn_new_announcement);
        }
    }
}
