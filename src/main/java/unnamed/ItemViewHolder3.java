/*
 * A row holder that looks up its icon, title, chevron, subtitle and container views once, when it
 * is constructed. Binding code can then set them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ItemViewHolder3 extends RecyclerView.ViewHolder {

	public ImageView icon;
	public TextView title;
	public ImageView chevron;
	public TextView subtitle;
	public RelativeLayout container;

	public ItemViewHolder3(View itemView) {

		super(itemView);
		icon = (ImageView) itemView.findViewById(R.id.icon);
		title = (TextView) itemView.findViewById(R.id.title);
		chevron = (ImageView) itemView.findViewById(R.id.chevron);
		subtitle = (TextView) itemView.findViewById(R.id.subtitle);
		// The container uses the id country_container. Any id missing from the inflated layout
		// leaves its field null.
		container = (RelativeLayout) itemView.findViewById(R.id.country_container);
	}
}
