/*
 * Shows the merchant's settings as a list of five adapter items whose content comes from
 * EaterySojuPresenter3 calling the EaterySettingsView methods. Taps on the category and username
 * items open child fragments through addChildFragment, while the eatery and operation-time items
 * start activities. A back stack listener asks the presenter to reload whenever the child stack
 * empties, and the static access helpers let the separate close and dialog action classes reach
 * the presenter and this fragment.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import lozi.loship_merchant.screens.operation_time.OperationTimeActivity;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * Merchant settings screen. Each show method and setLoading posts an item keyed by its class to
 * the adapter, and the item's lambda runs the navigation.
 */
public final class MerchantInfoFragment
        extends BaseCollectionFragment<LoadingView3>
        implements EaterySettingsView {
    /**
     * Holds the factory; the marker constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public MerchantInfoFragment() {
        super();
    }

    /**
     * Does nothing when getActivity() returns null.
     */
    public static final void access$closeScreen(MerchantInfoFragment paramMerchantInfoFragment) {
        // Called from the action bar's back listener.
        Activity activity = paramMerchantInfoFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns the presenter field as is; the dialog actions null-check the result before using it.
     */
    public static final LoadingView3 access$peekViewModel(MerchantInfoFragment paramMerchantInfoFragment) {
        return paramMerchantInfoFragment.presenter;
    }

    /**
     * Every caller passes this fragment both as the target and as the first fragment argument.
     */
    public static final void access$replaceFragment(MerchantInfoFragment paramMerchantInfoFragment, Fragment paramFragment1, Fragment paramFragment2) {
        paramMerchantInfoFragment.addChildFragment(paramFragment1, paramFragment2);
    }

    @Override
    public LoadingView3 createPresenter() {
        // Hands this fragment to the presenter as its view, so the presenter's results come back
        // through the show methods below.
        return new EaterySojuPresenter3(this);
    }

    @Override
    public int getLayoutId() {
        return lozi.loship_merchant.R.layout.fragment_merchant_info_all;
    }

    @Override
    public void initAdapter() {
        // Registers one slot per item class; the show methods and setLoading post under these same
        // class keys.
        addItem(Reflection.getOrCreateKotlinClass(MerchantEateryItem.class));
        addItem(Reflection.getOrCreateKotlinClass(CategoriesItem.class));
        addItem(Reflection.getOrCreateKotlinClass(OperationTimesItem.class));
        addItem(Reflection.getOrCreateKotlinClass(UsernameItem.class));
        addItem(Reflection.getOrCreateKotlinClass(MerchantCloseAdapterItem.class));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back from a screen opened over the info (categories, username) shows what it saved.
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            if (getChildFragmentManager().getBackStackEntryCount() == 0) presenter.onActivityCreated(null);
        });
        View titleRoot = getView();
        ((ActionbarUser) (titleRoot == null ? null : titleRoot.findViewById(lozi.loship_merchant.R.id.action_bar))).setTitle(lozi.loship_merchant.R.string.edit_merchant_title);
        View backRoot = getView();
        View actionBar = backRoot != null ? backRoot.findViewById(lozi.loship_merchant.R.id.action_bar) : null;
        ((ActionbarUser) actionBar).setBackListener(() -> access$closeScreen(this));
    }

    @Override
    public void setLoading(boolean paramBoolean) {
        // Tapping the posted item runs ShowCloseDialogAction with the same flag: true applies it
        // to the presenter at once, false first opens a confirmation dialog.
        adapter.post(Reflection.getOrCreateKotlinClass(MerchantCloseAdapterItem.class), new MerchantCloseAdapterItem(paramBoolean, new ShowCloseDialogAction(paramBoolean, this)));
    }

    @Override
    public void showCategories(final List<? extends CategoryModel> paramList) {
        adapter.post(Reflection.getOrCreateKotlinClass(CategoriesItem.class), new CategoriesItem(paramList, new Function0<Unit>() {
            public final void navigate() {
                MerchantInfoFragment fragment = MerchantInfoFragment.this;
                // The list captured when the item was posted is turned into JSON only at tap time
                // and handed to the category picker.
                MerchantInfoFragment.access$replaceFragment(fragment, fragment, SelectCategoryFragment.Companion.newInstance(new Gson().toJson(paramList)));
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                // Runs the navigation and returns Unit, as Function0 requires.
                navigate();
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void showEaterySoju(final EaterySojuModel paramEaterySoJuModel) {
        adapter.post(Reflection.getOrCreateKotlinClass(MerchantEateryItem.class), new MerchantEateryItem(paramEaterySoJuModel, new Function0<Unit>() {
            public final void navigate() {
                Fragment fragment = MerchantInfoFragment.this;
                FragmentActivity activity = fragment.getActivity();
                // Opens the edit screen for the posted eatery's id.
                fragment.startActivity(MerchantDetailActivity.createEditIntent(activity, paramEaterySoJuModel.getId()));
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                navigate();
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void showMessage(final String paramString) {
        // The string is the content of the username item; a tap opens the username editor as a
        // child fragment.
        adapter.post(Reflection.getOrCreateKotlinClass(UsernameItem.class), new UsernameItem(paramString, new Function0<Unit>() {
            public final void navigate() {
                MerchantInfoFragment fragment = MerchantInfoFragment.this;
                MerchantInfoFragment.access$replaceFragment(fragment, fragment, EditUsernameFragment.Companion.newInstance());
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                navigate();
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void showOperationTimes(final List<OperationTimeViewModel> paramList) {
        // Posts the times list; a tap opens the operation-time activity.
        adapter.post(Reflection.getOrCreateKotlinClass(OperationTimesItem.class), new OperationTimesItem(paramList, new Function0<Unit>() {
            public final void navigate() {
                Fragment merchantInfoFragment = MerchantInfoFragment.this;
                // getActivity() returns null once the fragment is no longer attached to an
                // activity.
                FragmentActivity fragmentActivity = merchantInfoFragment.getActivity();
                // The intent is created only when getActivity() returns an activity.
                merchantInfoFragment.startActivity(fragmentActivity == null ? null : OperationTimeActivity.Companion.createIntent(fragmentActivity));
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                navigate();
                return Unit.INSTANCE;
            }
        }));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The activity argument is not used; each call builds a new fragment.
         */
        public final MerchantInfoFragment newInstance(FragmentActivity activity) {
            return new MerchantInfoFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
