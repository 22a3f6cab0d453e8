/*
 * A RecyclerView row holder that looks up its note TextView once, in the constructor, so binds can
 * set text without another lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class NoteViewHolder extends RecyclerView.ViewHolder {
    public TextView noteView;

    public NoteViewHolder(View itemView) {
        super(itemView);
        noteView = itemView.findViewById(R.id.tv_note);
    }
}
