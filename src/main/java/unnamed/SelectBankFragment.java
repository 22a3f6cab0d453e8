/*
 * Shows the banks from BankSupportPresenter as a selectable list and returns the chosen bank's id
 * and name once the user confirms. The presenter loads data from onViewCreated and pushes it back
 * through showBanks. Taps go from BankItem through onSelected to the presenter, which reports the
 * change through onSelectionChanged. The confirm button is enabled and wired only while the newly
 * checked bank is selected, and the back arrow pops the activity's fragment back stack.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectBankFragment extends BaseCollectionFragment<ListContract> implements SelectBankView, SelectionListener2 {
    public static final SelectBankFragment.Companion companion = new SelectBankFragment.Companion(null);
    /**
     * Name and id of the last checked bank, sent as result extras; they stay "" and 0 until a
     * selection arrives.
     */
    public String bankSelectedName = "";
    public int bankSelectedId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_bank;
    }


    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(view, container, savedInstanceState);
    }


    @Override
    public ListContract createPresenter() {
        return new BankSupportPresenter(this);
    }

    @Override
    public void initAdapter() {
        // Registers BankItem as the adapter's item type; showBanks and onSelectionChanged both
        // address items by that class.
        this.addItem(BankItem.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = this.getView();
        if (view != null) {
            // Lets the root view take focus in touch mode each time the fragment resumes.
            view.setFocusableInTouchMode(true);
        }
    }


    /**
     * Packs the stored id and name under the BANK_SELECTED_ID and BANK_SELECTED_NAME keys and ends
     * the screen with that result.
     */
    public static final void returnSelectedBank(SelectBankFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), SelectBankFragment.class);
        intent.putExtra("BANK_SELECTED_ID", fragment.bankSelectedId);
        intent.putExtra("BANK_SELECTED_NAME", fragment.bankSelectedName);
        fragment.setResultAndFinish(intent);
    }

    @Override
    public void showMessage(String message) {
        // Null messages are ignored rather than shown as a toast.
        if (message != null) {
            this.showToast(message);
        }

    }

    @Override
    public void showBanks(List<BankViewModel> bankList) {
        // Each bank becomes a BankItem carrying its own selected flag, and the whole BankItem
        // section is replaced with the new list.
        List<AdapterItem> list = new ArrayList<>();
        for (BankViewModel bankViewModel : bankList) {
            list.add(new BankItem(bankViewModel, bankViewModel.isSelected(), this));
        }
        this.adapter.setItems(BankItem.class, list);
    }

    @Override
    public void onSelected(BankViewModel bankViewModel) {
        this.presenter.showItems(bankViewModel);
    }

    public final void enableConfirmButton() {
        ((Button) this.getView().findViewById(R.id.btn_confirm)).setClickable(true);
        ((Button) this.getView().findViewById(R.id.btn_confirm)).setBackgroundResource(R.drawable.sl_red_radius);
    }

    @Override
    public void onSelectionChanged(BankViewModel viewModelUnchecked, int positionUnchecked, BankViewModel viewModelChecked, int positionChecked) {
        // The checked bank is stored first, then both rows are rebuilt at their positions so the
        // adapter shows the new selected flags. For example, moving from row 2 to row 5 updates
        // position 5 with the checked model and position 2 with the unchecked one.
        this.bankSelectedId = viewModelChecked.getId();
        this.bankSelectedName = viewModelChecked.getName();
        this.adapter.updateItem(BankItem.class, positionChecked, new BankItem(viewModelChecked, viewModelChecked.isSelected(), this));
        this.adapter.updateItem(BankItem.class, positionUnchecked, new BankItem(viewModelUnchecked, viewModelUnchecked.isSelected(), this));
        // If the checked model reports that it is not selected, the button turns gray, becomes
        // unclickable and loses its listener, so no result can be sent.
        if (viewModelChecked.isSelected()) {
            this.enableConfirmButton();
            ((Button) this.getView().findViewById(R.id.btn_confirm)).setClickable(true);
            ((Button) this.getView().findViewById(R.id.btn_confirm)).setBackgroundResource(R.drawable.sl_red_radius);
            ((Button) this.getView().findViewById(R.id.btn_confirm)).setOnClickListener(v -> returnSelectedBank(this, v));
        } else {
            ((Button) this.getView().findViewById(R.id.btn_confirm)).setClickable(false);
            ((Button) this.getView().findViewById(R.id.btn_confirm)).setBackgroundResource(R.drawable.bg_gray_radius);
            ((Button) this.getView().findViewById(R.id.btn_confirm)).setOnClickListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here, after the view exists.
        this.presenter.onRefresh();
        ((ActionBarMerchant) this.getView().findViewById(R.id.action_bar)).setBackListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                goBack();
                return Unit.INSTANCE;
            }

            public final void goBack() {
                FragmentActivity activity = SelectBankFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }

                }
            }
        });
    }


    /**
     * Factory holder whose newInstance creates a fragment with no arguments.
     */
    public static final class Companion {
        public final SelectBankFragment newInstance() {
            return new SelectBankFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
