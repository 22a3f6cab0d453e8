/*
 * Lists a bank's branches in a city for picking. The CITY_ID and BANK_ID arguments go to the
 * presenter, which answers with showBranches. Each row reports a tap here, and the presenter then
 * replies through showSelectedBranch with the rows to uncheck and to check. The confirm button is
 * armed only while a branch is checked, and it returns that branch's id and name.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * The branch picker of the bank account form: the branches a bank has in a city. The checked
 * branch goes back to the form as BRANCH_ID and BRANCH_NAME.
 */
public final class BranchIdValue extends BaseCollectionFragment<BranchContract> implements BranchView, SelectionListener2 {
    public static final Companion COMPANION = new Companion();

    /**
     * Null whenever no branch is checked; the confirm listener reads it when tapped.
     */
    public BankViewModel checkedBranch;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_bank;
    }

    @Override
    public BranchContract createPresenter() {
        return new BranchPresenter(this);
    }

    @Override
    public void initAdapter() {
        addItem(BankItem.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to 0 for both ids.
        presenter.loadBranches(args == null ? 0 : args.getInt("CITY_ID"), args == null ? 0 : args.getInt("BANK_ID"));
        ActionBarMerchant actionBar = view.findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.profile_select_bank_branch));
        // Back pops this fragment off the back stack instead of finishing the activity. It returns
        // Unit because the listener is a Kotlin function.
        actionBar.setBackListener(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showBranches(List<BankViewModel> branches) {
        List<AdapterItem> items = new ArrayList<>();
        for (BankViewModel branch : branches) {
            items.add(new BankItem(branch, branch.isSelected(), this));
        }
        // setItems replaces every BankItem row, so a repeated answer never duplicates branches.
        adapter.setItems(BankItem.class, items);
    }

    @Override
    public void onSelected(BankViewModel branch) {
        presenter.onBranchSelected(branch);
    }

    @Override
    public void showSelectedBranch(BankViewModel unchecked, int uncheckedPosition, BankViewModel checked, int checkedPosition) {
        // Only the two changed rows are rebuilt. The positions must follow the order of the list
        // given to showBranches: moving the check from row 2 to row 5 redraws just rows 2 and 5.
        adapter.updateItem(BankItem.class, uncheckedPosition, new BankItem(unchecked, unchecked.isSelected(), this));
        adapter.updateItem(BankItem.class, checkedPosition, new BankItem(checked, checked.isSelected(), this));
        // If the presenter reports the tapped row as unselected, checkedBranch becomes null. The
        // button then turns gray and loses its listener.
        checkedBranch = checked.isSelected() ? checked : null;
        Button confirm = getView().findViewById(R.id.btn_confirm);
        confirm.setBackgroundResource(checkedBranch != null ? R.drawable.sl_red_radius : R.drawable.bg_gray_radius);
        // A null listener leaves the gray button doing nothing, so no empty result is sent.
        confirm.setOnClickListener(checkedBranch == null ? null : v -> {
            Intent intent = new Intent();
            // The form reads these two extras to fill in the chosen branch.
            intent.putExtra("BRANCH_ID", checkedBranch.getId());
            intent.putExtra("BRANCH_NAME", checkedBranch.getName());
            setResultAndFinish(intent);
        });
    }

    public static final class Companion {
        /**
         * Ids are stored by key, so passing bankId before cityId here does not clash with
         * loadBranches taking cityId first.
         */
        public BranchIdValue newInstance(int bankId, int cityId) {
            BranchIdValue fragment = new BranchIdValue();
            Bundle args = new Bundle();
            args.putInt("BANK_ID", bankId);
            args.putInt("CITY_ID", cityId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
