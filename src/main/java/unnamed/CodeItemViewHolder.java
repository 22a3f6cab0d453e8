/*
 * Row holder that looks up the new badge, check icon, code text and time text once at creation, so
 * binding code can set them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class CodeItemViewHolder extends RecyclerView.ViewHolder {
    public View newBadge;
    public View checkedIcon;
    public TextView codeText;
    public TextView timeText;

    public CodeItemViewHolder(View view) {
        super(view);
        this.newBadge = view.findViewById(R.id.tv_new);
        this.checkedIcon = view.findViewById(R.id.img_checked);
        this.codeText = (TextView) view.findViewById(R.id.code);
        this.timeText = (TextView) view.findViewById(R.id.tv_time);
    }
}
