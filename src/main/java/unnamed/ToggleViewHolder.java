/*
 * Row holder that looks up a three-state switch, an image and two text views in the item view
 * once, at construction, and exposes them through getters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.ThreeStateSwitch;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {
	public ThreeStateSwitch switchView;
	public ImageView imageView;
	public TextViewEx titleView;
	public TextViewEx subtitleView;

	public final ImageView getImageView() {
		return imageView;
	}

	public final ThreeStateSwitch getSwitchView() {
		return switchView;
	}

	public final TextViewEx getSubtitleView() {
		return subtitleView;
	}

	public final TextViewEx getTitleView() {
		return titleView;
	}

	public ToggleViewHolder(View itemView) {
		super(itemView);
		// The switch and the image are checked for null; title and subtitle are not, so they are
		// null if the layout lacks those ids.
		Intrinsics.checkNotNullParameter(itemView, "itemView");
		ThreeStateSwitch tss = (ThreeStateSwitch)itemView.findViewById(lozi.loship_merchant.R.id.btnSwitch);
		Intrinsics.checkNotNullExpressionValue(tss, "itemView.btnSwitch");
		this.switchView = tss;
		ImageView view = (ImageView)itemView.findViewById(lozi.loship_merchant.R.id.imageView);
		Intrinsics.checkNotNullExpressionValue(view, "itemView.imageView");
		this.imageView = view;
		this.titleView = (TextViewEx)itemView.findViewById(lozi.loship_merchant.R.id.title);
		this.subtitleView = (TextViewEx)itemView.findViewById(lozi.loship_merchant.R.id.subtitle);
	}
}
