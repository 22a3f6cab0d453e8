package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder3 extends RecyclerView.ViewHolder {

	public ImageView icon;
	public TextView title;
	public ImageView chevron;
	public TextView subtitle;
	public RelativeLayout container;

	/**
	 * Views are looked up once here. A missing id leaves the field null; a view of another type
	 * throws ClassCastException.
	 */
	public ItemViewHolder3(View itemView) {

		super(itemView);
		icon = (ImageView) itemView.findViewById(ViewIds.icon);
		title = (TextView) itemView.findViewById(ViewIds.title);
		chevron = (ImageView) itemView.findViewById(ViewIds.chevron);
		subtitle = (TextView) itemView.findViewById(ViewIds.subtitle);
		container = (RelativeLayout) itemView.findViewById(ViewIds.container);
	}
}
