/*
 * List row that shows a fixed list of group names as tabs in a TabLayout the user cannot touch.
 * createViewHolder inflates the row's binding; bindViewHolder rebuilds every tab from groupNames
 * on each bind and then makes the layout and each tab view consume their touches.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TabGroupAdapter extends AdapterItem<TabGroupAdapter.GroupViewHolder> {
	public final List<String> groupNames;

	public TabGroupAdapter(List<String> groupNameDishes) {
		super();
		Intrinsics.checkNotNullParameter(groupNameDishes, "groupNameDishes");
		this.groupNames = groupNameDishes;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
		ItemQuoteDishGroupBinding binding = ItemQuoteDishGroupBinding.inflate(inflater, null, false);
		Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteDishGroupBinding::inflate)");
		// Clears any tabs the inflated layout holds, so the only tabs shown are those added in
		// bindViewHolder.
		binding.tabLayout.removeAllTabs();
		return new TabGroupAdapter.GroupViewHolder(binding);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void bindViewHolder(TabGroupAdapter.GroupViewHolder holder) {
		if (holder != null) {
			ItemQuoteDishGroupBinding binding = holder.getBinding();
			// Returning true consumes every touch, so the layout neither scrolls nor changes tabs
			// under the user's finger.
			binding.tabLayout.setOnTouchListener((v, e) -> {
				return true;
			});

			// Clearing first matters because a recycled holder still has the tabs from its
			// previous bind.
			binding.tabLayout.removeAllTabs();
			for (String groupName : this.groupNames) {
				TabLayout tabs = binding.tabLayout;
				TabLayout.Tab newTab = tabs.newTab();
				newTab.setText(groupName);
				tabs.addTab(newTab);
			}

			// TabLayout is a HorizontalScrollView whose first child is expected to be the
			// LinearLayout strip holding the tab views; the instanceof check skips this step if
			// that child is missing or of another type.
			HorizontalScrollView scrollView = binding.tabLayout;
			View firstChild = scrollView.getChildAt(0);
			LinearLayout linearLayout = firstChild instanceof LinearLayout ? (LinearLayout) firstChild : null;
			if (linearLayout != null) {
				Object result;
				// Any failure while disabling tab touches is caught, so the bind still completes.
				try {
					int linearLayoutChildCount = linearLayout.getChildCount();
					if (0 < linearLayoutChildCount) {
						int i = 0;

						do {
							View child = linearLayout.getChildAt(i);
							++i;
							// Each tab view also consumes its touches, because otherwise a tab
							// would handle the tap itself and switch the selection.
							child.setOnTouchListener((view, motionEvent) -> {
								return true;
							});
						} while (i < linearLayoutChildCount);
					}

					result = Unit.INSTANCE;
				} catch (Throwable t) {
					result = t;
				}
			}

		}
	}

	public static final class GroupViewHolder extends RecyclerView.ViewHolder {
		public final ItemQuoteDishGroupBinding binding;

		public GroupViewHolder(ItemQuoteDishGroupBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public final ItemQuoteDishGroupBinding getBinding() {
			return this.binding;
		}
	}
}
