/*
 * Holds the email, hotline and Facebook text views of a contact row. They are looked up by id
 * once, when the holder is created, so binding code can set their text without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {

	public TextView emailText;
	public TextView hotLineText;
	public TextView facebookText;

	public ContactViewHolder(View itemView) {
		super(itemView);
		this.emailText = itemView.findViewById(R.id.tv_email);
		this.hotLineText = itemView.findViewById(R.id.tv_hot_line);
		this.facebookText = itemView.findViewById(R.id.tv_facebook);
	}
}
