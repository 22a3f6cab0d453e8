/*
 * Shows the bank-branch cities for one bank, loaded by the presenter from the bank id passed in
 * the fragment arguments. The presenter pushes the city list through showBankBranchCities and
 * selection changes through onBranchChanged, and a tap on a city goes back to the presenter
 * through onBranchCitySelected. The confirm button is clickable and wired only while the newly
 * checked city is selected, and it returns that city's id and name as the result. Build the
 * fragment with Companion.newInstance so that the bank id reaches onViewCreated.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.account_bank.BankBranchCityModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BankBranchSelectFragment extends BaseCollectionFragment<BankBranchPresenter> implements BankBranchView, BankBranchCityListener {
    /**
     * Single companion holding the factory; the constructor taking a marker only delegates to the
     * no-argument one.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Argument key for the bank id: newInstance writes it through getBankIdKey and onViewCreated
     * reads it.
     */
    public final String bankIdKey = "BANK_ID";

    public BankBranchSelectFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_bank_branch_city;
    }

    @Override
    public void onResume() {
        super.onResume();
        View parent = getView();

        // Touch-mode focus is requested on every resume, and skipped when the view has already
        // been torn down.
        if (parent != null) {
            parent.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void showBankBranchCities(@NotNull List<BankBranchCityModel> branchs) {
        // Each city becomes a BankBranchItem that carries its own selection flag and this fragment
        // as its listener, and the list then replaces the adapter's items of that type.
        List<AdapterItem> items = new ArrayList<>();
        for (BankBranchCityModel branch : branchs) {
            items.add(new BankBranchItem(branch, branch.isSelected(), this));
        }

        adapter.setItems(BankBranchItem.class, items);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Stays 0 when no arguments were set, for example when the plain constructor was used
        // instead of newInstance.
        int bankId = 0;
        if (arguments != null) {
            bankId = arguments.getInt(bankIdKey);
        }
        // Loading starts only once the view exists, so the results can reach the adapter.
        presenter.loadBranchCities(bankId);
        // The action bar's back listener pops this fragment from the activity's back stack right
        // away, and does nothing when the fragment has no activity.
        View root = getView();
        ((ActionBarMerchant) (root == null ? null : root.findViewById(R.id.actionBar))).setBackListener(new Function0<Unit>() {
           @Override
           public Unit invoke() {
               popBackStack();
               return Unit.INSTANCE;
           }

            private void popBackStack() {
                FragmentActivity fa = getActivity();

                if (fa != null) {
                    FragmentManager fm = fa.getSupportFragmentManager();

                    if (fm != null) {
                        fm.popBackStackImmediate();
                    }
                }
            }
       });
    }

    @Override
    public void onBranchChanged(@NotNull BankBranchCityModel uncheckedBranch, int uncheckedPosition, @NotNull BankBranchCityModel checkedBranch, int checkedPosition) {
        // Both rows are rebuilt from their models so that the old and the new selection marks
        // redraw; the checked row is updated first.
        adapter.updateItem(BankBranchItem.class, checkedPosition, new BankBranchItem(checkedBranch, checkedBranch.isSelected(), this));
        adapter.updateItem(BankBranchItem.class, uncheckedPosition, new BankBranchItem(uncheckedBranch, uncheckedBranch.isSelected(), this));
        // When selected, the confirm button becomes clickable with the red background and returns
        // the checked city on click; otherwise it is made unclickable, turns gray and loses its
        // listener.
        if (checkedBranch.isSelected()) {
            View view2 = getView();
            ((Button) (view2 == null ? null : view2.findViewById(R.id.confirmButton))).setClickable(true);
            View view = getView();
            ((Button) (view == null ? null : view.findViewById(R.id.confirmButton))).setBackgroundResource(R.drawable.sl_red_radius);
            View view3 = getView();
            ((Button) (view3 == null ? null : view3.findViewById(R.id.confirmButton))).setOnClickListener(clicked -> BankBranchSelectFragment.onBranchClick(this, checkedBranch, clicked));
        } else {
            View view2 = getView();
            ((Button) (view2 == null ? null : view2.findViewById(R.id.confirmButton))).setClickable(false);
            View view1 = getView();
            ((Button) (view1 == null ? null : view1.findViewById(R.id.confirmButton))).setBackgroundResource(R.drawable.bg_gray_radius);
            View view = getView();
            ((Button) (view == null ? null : view.findViewById(R.id.confirmButton))).setOnClickListener(null);
        }
    }

    @Override
    public void showMessage(@Nullable String message) {
        // Null messages are dropped without a toast.
        if (message != null) {
            showToast(message);
        }
    }

    @Override
    public void initAdapter() {
        // Registers BankBranchItem as the item type this collection shows.
        addItem(BankBranchItem.class);
    }

    @Override
    public BankBranchPresenter createPresenter() {
        // The presenter gets this fragment as its view.
        return new BankBranchPresenterImpl(this);
    }

    @Override
    public void onBranchCitySelected(@NotNull BankBranchCityModel branch) {
        // The selection itself is handled by the presenter.
        presenter.selectBranch(branch);
    }


    public static final class Companion {
        public Companion() {
        }

        public final BankBranchSelectFragment newInstance(final int bankId) {
            BankBranchSelectFragment fragment = new BankBranchSelectFragment();
            Bundle args = new Bundle();
            // The key comes from the new fragment's instance field, the same one onViewCreated
            // reads.
            args.putInt(getBankIdKey(fragment), bankId);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Puts the city id and name in the "CITY_ID" and "CITY_NAME" extras and passes the intent to
     * setResultAndFinish.
     */
    public static final void onBranchClick(BankBranchSelectFragment fragment, BankBranchCityModel checkedBranch, View view) {
        Intent intent = new Intent(fragment.requireContext(), BankBranchSelectFragment.class);
        intent.putExtra("CITY_ID", checkedBranch.getId());
        intent.putExtra("CITY_NAME", checkedBranch.getName());
        fragment.setResultAndFinish(intent);
    }

    /**
     * Accessor that lets the companion read the instance key.
     */
    public static final String getBankIdKey(BankBranchSelectFragment fragment) {
        return fragment.bankIdKey;
    }
}
