/*
 * Recycler view holder that resolves tv_note once in its constructor and hands it out as a
 * TextView, so binding code skips repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class NoteViewHolder3 extends RecyclerView.ViewHolder {
    public TextView noteView;

    public final TextView getNoteView() {
        return this.noteView;
    }

    public NoteViewHolder3(View itemView) {
        super(itemView);
        itemView = itemView.findViewById(R.id.tv_note);
        this.noteView = (TextView)itemView;
    }
}
