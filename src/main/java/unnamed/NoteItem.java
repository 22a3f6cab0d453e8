/*
 * List item that shows an order note as a bold label followed by the note text in regular weight,
 * both in the default text colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class NoteItem extends AdapterItem<NoteViewHolder3> {

    public String note;

    public NoteItem(String note) {
        super();
        this.note = note;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so layout parameters from the item layout's root are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_manager_note_layout, null);
        return new NoteViewHolder3(view);
    }

    @Override
    public void bindViewHolder(NoteViewHolder3 viewHolder) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SpanBuilder builder;
        builder = SpanBuilder.of(spannable);
        // Both styled segments are appended to the same spannable in order, label first and then
        // the note, before the combined text is set on the note view.
        builder.appendFormat("%s", ResourceUtils2.getString(R.string.item_order_manager_note));
        builder.setTypeface(Typeface.DEFAULT_BOLD);
        builder.color(ResourceUtils2.getColor(R.color.text_default));
        builder.apply();
        builder = SpanBuilder.of(spannable);
        builder.appendFormat("%s", this.note);
        builder.setTypeface(Typeface.DEFAULT);
        builder.color(ResourceUtils2.getColor(R.color.text_default));
        builder.apply();
        viewHolder.getNoteView().setText((CharSequence) spannable);
    }
}
