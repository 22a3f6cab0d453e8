/*
 * Supplies one list row holding a link and a copy button. bindViewHolder puts the text into the
 * row and sends copy taps, with that text, to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * One link to share (an event banner's address) with its copy button.
 */
public final class CopyLinkItem extends AdapterItem<CopyLinkItem.ViewHolder> {
    public final String content;
    public final CopyLinkListener listener;

    public CopyLinkItem(String content, CopyLinkListener listener) {
        this.content = content;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The view is inflated with a null parent, so the list's layout manager supplies its
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_copy_link, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.linkView.setText(content);
        // Only the copy button reacts to taps, and it passes the exact text shown. The rest of the
        // row has no click listener.
        holder.copyView.setOnClickListener(v -> listener.showMessage(content));
    }

    /**
     * Looks up its two views once per holder, and every rebind reuses them.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView linkView;
        public final View copyView;

        public ViewHolder(View view) {
            super(view);
            linkView = view.findViewById(R.id.copy_link_text);
            copyView = view.findViewById(R.id.copy_link_button);
        }
    }
}
