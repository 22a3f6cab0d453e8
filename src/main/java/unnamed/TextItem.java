/*
 * Displays one string in a TextView row built in code rather than inflated. One constructor takes
 * a title flag and always uses the default text colour, so only the weight changes. The other
 * takes an explicit colour and is never a title. Binding applies the text, colour and weight to
 * the holder's single view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * A row of plain text: a title (bold) or a note in the given colour.
 */
public final class TextItem extends AdapterItem<TextItem.Holder> {
    public final String text;
    public final boolean isTitle;
    public final int textColor;

    public TextItem(String text, boolean isTitle) {
        this.text = text;
        this.isTitle = isTitle;
        // Title or plain form: the colour is fixed to the default text resource here, so a title
        // and a plain line differ only in weight.
        this.textColor = ResourceUtils2.getColor(R.color.text_default);
    }

    public TextItem(String text, int textColor) {
        this.text = text;
        this.isTitle = false;
        this.textColor = textColor;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        TextView view = new TextView(context);
        // 16dp in pixels for this screen: at density 2.0 this is 32px left and right, and half of
        // it (16px) top and bottom.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return new Holder(view);
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.textView.setText(text);
        holder.textView.setTextColor(textColor);
        // A null family makes the view use the platform default typeface in the chosen style, bold
        // or normal.
        holder.textView.setTypeface(null, isTitle ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
