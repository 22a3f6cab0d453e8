/*
 * Holds one RecyclerView row whose item view must contain a TextViewEx under
 * btn_register_new_free_ship. The constructor finds that view once and keeps it, so binding code
 * can reuse it without another lookup.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The cast throws ClassCastException if the view under that id is of another type. A
        // missing view passes the cast as null and is rejected by the check on the next line.
        TextViewEx findViewById = (TextViewEx) itemView.findViewById(R.id.btn_register_new_free_ship);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.btn_register_new_free_ship");
        this.textView = findViewById;
    }

    public final TextView getTextView() {
        return this.textView;
    }
}
