/*
 * Row holder that looks up its title label and editable content field once, when the row view is
 * created.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class TitleContentViewHolder extends RecyclerView.ViewHolder {
    public EditText contentEdit;
    public TextView titleView;

    public TitleContentViewHolder(View view) {
        super(view);
        // Both fields stay null if the inflated layout lacks these ids.
        this.titleView = (TextView) view.findViewById(R.id.tv_title);

        this.contentEdit = (EditText) view.findViewById(R.id.edt_content);
    }

}
