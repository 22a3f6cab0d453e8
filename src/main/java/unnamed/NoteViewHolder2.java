/*
 * Row holder that keeps a reference to the note input field found in the row view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class NoteViewHolder2 extends RecyclerView.ViewHolder {
    public EditText editNote;

    public NoteViewHolder2(View itemView) {
        super(itemView);
        // This is null if the inflated row has no view with the edt_note id.
        editNote = itemView.findViewById(R.id.edt_note);
    }
}
