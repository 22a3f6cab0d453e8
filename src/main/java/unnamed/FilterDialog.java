/*
 * Bottom sheet that lets the user pick one promotion filter. initListeners hides the option that
 * matches the current filter. initData makes the action bar dismiss on a touch over its left
 * drawable and gives each option a click action. Every option action dismisses the dialog first
 * and then passes its FilterType to onSelectFilter. The base class builds the binding through
 * getBindingInflater, and Companion.newInstance is the factory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_merchant.models.promotion.FilterType;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterDialog extends BaseBottomSheetDialog<DialogPromotionCenterFilterBinding> {

	public static final Companion Companion = new Companion(null);

	/**
	 * The filter in use when the dialog opens; its option is hidden.
	 */
	public final FilterType filter;
	public final ValueCallback<FilterType, Unit> onSelectFilter;


	public FilterDialog(FilterType filter, ValueCallback<? super FilterType, Unit> onSelectFilter) {
		super();
		Intrinsics.checkNotNullParameter(filter, "filter");
		Intrinsics.checkNotNullParameter(onSelectFilter, "onSelectFilter");
		this.filter = filter;
		this.onSelectFilter = (ValueCallback<FilterType, Unit>) onSelectFilter;
	}

	/**
	 * Static accessor through which the inner action classes reach the callback.
	 */
	public static final ValueCallback getOnSelectFilter(FilterDialog dialog) {
		return dialog.onSelectFilter;
	}

	// Dismisses when the touch is released over the left compound drawable
	public static final boolean handleDrawableTouch(TextViewEx $this_apply, FilterDialog this$0, View v, MotionEvent event) {
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// Raw screen X is compared with the view's left edge in its parent,
		// and a left compound drawable must be set.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// For example, with the view's left at 40 and a 48-wide drawable, a release at raw X
			// 80 dismisses and one at 100 does not.
			float rawX = event.getRawX();
			int left = $this_apply.getLeft();
			if (rawX <= left + $this_apply.getCompoundDrawables()[0].getBounds().width()) {
				this$0.dismissDialog();
				// Returning true consumes this release; false lets the view's normal touch
				// handling continue.
				return true;
			}
		}
		return false;
	}

	@Override
	public void initListeners() {
		DialogPromotionCenterFilterBinding binding = getBinding();
		TextViewEx tvAll = binding.tvAll;
		Intrinsics.checkNotNullExpressionValue(tvAll, "tvAll");
		// Each option shows unless it is the current filter; with ACTIVE, only All, Coming and
		// Expired are offered.
		ViewUtils.setVisible(tvAll, this.filter != FilterType.ALL, 0, 2, null);
		TextViewEx tvActive = binding.tvActive;
		Intrinsics.checkNotNullExpressionValue(tvActive, "tvActive");
		ViewUtils.setVisible(tvActive, this.filter != FilterType.ACTIVE, 0, 2, null);
		TextViewEx tvComing = binding.tvComing;
		Intrinsics.checkNotNullExpressionValue(tvComing, "tvComing");
		ViewUtils.setVisible(tvComing, this.filter != FilterType.COMING, 0, 2, null);
		TextViewEx tvExpired = binding.tvExpired;
		Intrinsics.checkNotNullExpressionValue(tvExpired, "tvExpired");
		ViewUtils.setVisible(tvExpired, this.filter != FilterType.EXPIRED, 0, 2, null);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void initData() {
		DialogPromotionCenterFilterBinding binding = getBinding();
		TextViewEx tvActionBar = binding.tvActionBar;
		// Being clickable makes the view accept ACTION_DOWN and so receive the later ACTION_UP
		// that handleDrawableTouch checks.
		tvActionBar.setClickable(true);
		FilterDialog dialog = this;
		tvActionBar.setOnTouchListener((View v, MotionEvent event) ->
				handleDrawableTouch(tvActionBar, dialog, v, event)
		);
		ViewUtils.setOnClick(binding.tvAll, 0, new FilterAllAction(), 1, null);
		ViewUtils.setOnClick(binding.tvActive, 0, new FilterActiveAction(), 1, null);
		ViewUtils.setOnClick(binding.tvComing, 0, new FilterComingAction(), 1, null);
		ViewUtils.setOnClick(binding.tvExpired, 0, new FilterExpiredAction(), 1, null);
	}

	@Override
	public TriFunction<LayoutInflater, ViewGroup, Boolean, RootProvider> getBindingInflater() {
		// The singleton is cast to the raw TriFunction to fit the base class's return type.
		return (TriFunction) DialogFilterInflater.INSTANCE;
	}

	/**
	 * Dismisses, then reports ALL. The other three option actions follow the same pattern with
	 * their own FilterType.
	 */
	private final class FilterAllAction extends Lambda<Unit> implements Function0<Unit> {

		@Override
		public Unit invoke() {
			this.select();
			return Unit.INSTANCE;
		}

		public final void select() {
			FilterDialog.this.dismissDialog();
			FilterDialog.getOnSelectFilter(FilterDialog.this).invoke(FilterType.ALL);
		}

		public FilterAllAction() {
			super(0);
		}

	}

	private final class FilterActiveAction extends Lambda<Unit> implements Function0<Unit> {


		@Override
		public Unit invoke() {
			this.select();
			return Unit.INSTANCE;
		}

		public final void select() {
			FilterDialog.this.dismissDialog();
			FilterDialog.getOnSelectFilter(FilterDialog.this).invoke(FilterType.ACTIVE);
		}

		public FilterActiveAction() {
			super(0);
		}

	}

	private final class FilterComingAction extends Lambda<Unit> implements Function0<Unit> {


		@Override
		public Unit invoke() {
			this.select();
			return Unit.INSTANCE;
		}

		public final void select() {
			FilterDialog.this.dismissDialog();
			FilterDialog.getOnSelectFilter(FilterDialog.this).invoke(FilterType.COMING);
		}

		public FilterComingAction() {
			super(0);
		}

	}

	private final class FilterExpiredAction extends Lambda<Unit> implements Function0<Unit> {


		@Override
		public Unit invoke() {
			this.select();
			return Unit.INSTANCE;
		}

		public final void select() {
			FilterDialog.this.dismissDialog();
			FilterDialog.getOnSelectFilter(FilterDialog.this).invoke(FilterType.EXPIRED);
		}

		public FilterExpiredAction() {
			super(0);
		}

	}

	public static final class Companion {

		public Companion() {
		}

		/**
		 * Both arguments are checked for null before the dialog is built.
		 */
		public final FilterDialog newInstance(FilterType filter, ValueCallback<? super FilterType, Unit> onSelectFilter) {
			Intrinsics.checkNotNullParameter(filter, "filter");
			Intrinsics.checkNotNullParameter(onSelectFilter, "onSelectFilter");
			return new FilterDialog(filter, onSelectFilter);
		}

		/**
		 * The marker argument is ignored and exists only to reach the no-argument constructor.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
