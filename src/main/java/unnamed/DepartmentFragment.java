/*
 * Screen that lists departments from its presenter and lets the user pick one and submit.
 * initViewModel asks the presenter to load; the presenter answers through showDepartments, which
 * builds one DepartmentItem per model, and updateDepartment, which replaces a single row. Row
 * clicks and the submit button go back to the presenter. showCategorySelect opens the next screen,
 * passing on the auto-push flag and redirect info that are read lazily from the arguments set by
 * Companion.newInstance.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.department.DepartmentModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.widget.ActionbarUser;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DepartmentFragment extends BaseCollectionFragment<MerchantDepartmentContract> implements MerchantDepartmentView, ActionbarUser.BackClickListener {
	public static final DepartmentFragment.Companion Companion = new DepartmentFragment.Companion((DefaultConstructorMarker) null);
	/**
	 * Keeps the first value getBinding returns for the fragment's whole life; a lazy value is
	 * never recomputed, even if the view is recreated.
	 */
	public final Lazy bindingDelegate;
	public final Lazy isAutoPushDelegate;
	public final Lazy redirectInfoDelegate;

	public DepartmentFragment() {
		final class BindingProvider extends Lambda<FragmentDepartmentBinding> implements Function0<FragmentDepartmentBinding> {
			@Override
			public final FragmentDepartmentBinding invoke() {
				return (FragmentDepartmentBinding) DepartmentFragment.this.getBinding();
			}

			public BindingProvider() {
				super(0);
			}
		}
		bindingDelegate = LazyKt.lazy(new BindingProvider());
		final class AutoPushProvider extends Lambda<Boolean> implements Function0<Boolean> {
			@Override
			public Boolean invoke() {
				return compute();
			}

			/**
			 * A missing arguments bundle or a missing key both yield false.
			 */
			public final boolean compute() {
				Bundle bundle = DepartmentFragment.this.getArguments();
				return bundle != null && bundle.getBoolean("IS_AUTO_PUSH", false);
			}

			public AutoPushProvider() {
				super(0);
			}
		}
		isAutoPushDelegate = LazyKt.lazy(new AutoPushProvider());
		final class RedirectInfoProvider extends Lambda<RedirectInfo> implements Function0<RedirectInfo> {
			@Override
			public final RedirectInfo invoke() {
				// Yields null when there are no arguments, no entry, or an entry that is not a
				// RedirectInfo, so callers must accept null.
				Bundle bundle = DepartmentFragment.this.getArguments();
				RedirectInfo info = null;
				Serializable serializable;
				if (bundle == null) {
					serializable = null;
				} else {
					serializable = bundle.getSerializable("REDIRECT_INFO");
				}
				return serializable instanceof RedirectInfo ? (RedirectInfo) serializable : info;
			}

			public RedirectInfoProvider() {
				super(0);
			}
		}
		redirectInfoDelegate = LazyKt.lazy(new RedirectInfoProvider());
	}

	@Override
	public void showCategorySelect(String serviceName, int categoryId) {
		Intrinsics.checkNotNullParameter(serviceName, "serviceName");
		// Adds the category screen inside R.id.fragment_container, tagged by its class name, and
		// passes on the same flag and redirect info this screen received.
		FragmentTransactions.addFragment(getParentFragmentManager(), CategorySelectFragment.Companion.newInstance(serviceName, categoryId, isAutoPush(), getRedirectInfo()), lozi.loship_merchant.R.id.fragment_container,
				CategorySelectFragment.class.getName());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
		// The raw cast lets the shared inflater, typed to return FragmentDepartmentBinding, stand
		// where the base class expects a ViewBinding result.
		return (Function3) FragmentDepartmentBindingInflater.INSTANCE;
	}

	@Override
	public void enableSubmit() {
		// Both flags are set so the view's enabled state and its click handling change together.
		TextView submit = getDepartmentBinding().tvSubmit;
		submit.setClickable(true);
		submit.setEnabled(true);
	}

	@Override
	public void disableSubmit() {
		TextView submit = getDepartmentBinding().tvSubmit;
		submit.setClickable(false);
		submit.setEnabled(false);
	}

	@Override
	public void initViewModel() {
		super.initViewModel();
		// With no presenter, no load starts.
		MerchantDepartmentContract presenter = this.presenter;
		if (presenter != null) {
			presenter.loadDepartments();
		}
	}

	@Override
	public void initObservers() {
		super.initObservers();
		FragmentDepartmentBinding binding = getDepartmentBinding();
		binding.actionBar.setBackListener(this);
		// The presenter is read when the click happens, not when the listener is set.
		binding.tvSubmit.setOnClickListener(view -> {
			MerchantDepartmentContract presenter = this.presenter;
			if (presenter != null) {
				presenter.onSubmit();
			}
		});
	}

	@Override
	public void showDepartments(List<? extends DepartmentModel> lstDepartment) {
		Intrinsics.checkNotNullParameter(lstDepartment, "lstDepartment");
		// A List is a Collection, so the capacity is its size; 10 is only the fallback for
		// non-collections.
		ArrayList<AdapterItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lstDepartment, 10));
		Iterator<? extends DepartmentModel> iterator = lstDepartment.iterator();

		while (iterator.hasNext()) {
			DepartmentModel model = iterator.next();
			// Each row gets its own listener that forwards the clicked model it receives to
			// selectDepartment.
			final class DepartmentClickListener extends Lambda<Unit> implements Function1<DepartmentModel, Unit> {
				@Override
				public Unit invoke(DepartmentModel department) {
					onSelected(department);
					return Unit.INSTANCE;
				}

				public final void onSelected(DepartmentModel department) {
					Intrinsics.checkNotNullParameter(department, "department");
					MerchantDepartmentContract presenter = DepartmentFragment.this.presenter;
					if (presenter != null) {
						presenter.selectDepartment(department);
					}
				}

				public DepartmentClickListener() {
					super(1);
				}
			}
			list.add(new DepartmentItem(model, new DepartmentClickListener()));
		}

		// Replaces every item of the DepartmentItem section at once, so a second call drops the
		// rows from the first.
		adapter.replaceItems(DepartmentItem.class, list);
	}

	public final RedirectInfo getRedirectInfo() {
		return (RedirectInfo) this.redirectInfoDelegate.getValue();
	}

	public final FragmentDepartmentBinding getDepartmentBinding() {
		return (FragmentDepartmentBinding) this.bindingDelegate.getValue();
	}

	public final boolean isAutoPush() {
		return (Boolean) this.isAutoPushDelegate.getValue();
	}

	@Override
	public void updateDepartment(DepartmentModel department, int index) {
		Intrinsics.checkNotNullParameter(department, "department");
		final class DepartmentUpdateListener extends Lambda<Unit> implements Function1<DepartmentModel, Unit> {
			@Override
			public Unit invoke(DepartmentModel model) {
				onSelected(model);
				return Unit.INSTANCE;
			}

			public final void onSelected(DepartmentModel it) {
				Intrinsics.checkNotNullParameter(it, "it");
				MerchantDepartmentContract presenter = DepartmentFragment.this.presenter;
				if (presenter != null) {
					presenter.selectDepartment(it);
				}
			}

			public DepartmentUpdateListener() {
				super(1);
			}
		}
		// Rebuilds only the row at index, with a fresh listener; index counts within the
		// DepartmentItem section.
		adapter.updateItem(DepartmentItem.class, index, new DepartmentItem(department, new DepartmentUpdateListener()));
	}

	@Override
	public void initAdapter() {
		// Registers the DepartmentItem section that showDepartments and updateDepartment later
		// address by class.
		adapter.addSection(DepartmentItem.class);
	}

	@Override
	public MerchantDepartmentPresenter createPresenter() {
		return new MerchantDepartmentPresenter(this);
	}

	@Override
	public void onRefresh() {
		// A refresh only hides the loading indicator; it does not ask the presenter to reload.
		hideLoading();
	}

	@Override
	public void onBackClicked() {
		// Back closes the whole activity rather than popping this fragment.
		Activity activity = this.getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Stores both values under the keys that the lazy providers read; a null redirectInfo
		 * reads back as null.
		 */
		public final DepartmentFragment newInstance(boolean isAutoPush, RedirectInfo redirectInfo) {
			DepartmentFragment fragment = new DepartmentFragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("IS_AUTO_PUSH", isAutoPush);
			bundle.putSerializable("REDIRECT_INFO", redirectInfo);
			fragment.setArguments(bundle);
			return fragment;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
