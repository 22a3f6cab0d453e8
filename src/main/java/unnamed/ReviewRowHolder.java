package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * One text row of the order screens (item_review_order_row): a title, a value on the right and an
 * action text below, each hidden while it has nothing to show.
 */
public final class ReviewRowHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView valueText;
    public final TextView actionText;

    public ReviewRowHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.tv_row_title);
        valueText = view.findViewById(R.id.tv_row_value);
        actionText = view.findViewById(R.id.tv_row_action);
    }

    public static ReviewRowHolder create(Context context) {
        return new ReviewRowHolder(LayoutInflater.from(context).inflate(R.layout.item_review_order_row, null));
    }

    /** Shows the three texts; a null or empty one hides its view. */
    public void show(CharSequence title, CharSequence value, CharSequence action) {
        set(titleText, title);
        set(valueText, value);
        set(actionText, action);
    }

    private static void set(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
