/*
 * Shows a searchable list of banks for the payment method passed in the arguments, driven by the
 * BankListPresenter made in createPresenter. The presenter is asked to load banks both when the
 * view is ready and again after the activity is created. updateBanks and showBanks fill the
 * BankItem2 rows, query changes go to presenter.search, and a tapped row is forwarded to
 * presenter.selectBank. The submit button stays inert until updateBanks arms it. After that it
 * hides the keyboard, sets RESULT_OK and finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import kotlin.Unit;

public class PaymentBankListFragment extends BaseCollectionFragment<PaymentMethodView> implements BankListView2, SearchView.OnQueryTextListener, BankItem2.BankSelectListener {
    public ActionBarMerchant actionBar;

    public SwipeRefreshLayout swipeRefresh;
    public SearchView searchView;
    public TextView submitButton;
    public String selectedCode;

    /**
     * The method is stored in the arguments under "PAYMENT_METHOD" and read back in onActivityCreated.
     */
    public static PaymentBankListFragment newInstance(PaymentMethodName paymentMethod) {
        Bundle bundle = new Bundle();
        PaymentBankListFragment paymentBankListFragment = new PaymentBankListFragment();
        bundle.putSerializable("PAYMENT_METHOD", paymentMethod);
        paymentBankListFragment.setArguments(bundle);
        return paymentBankListFragment;
    }

    @Override
    public PaymentMethodView createPresenter() {
        return new BankListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_banklist_fragment;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the value that newInstance stored. A fragment made without newInstance has no
        // arguments, so getArguments() returns null and this line throws.
        PaymentMethodName paymentMethodName = (PaymentMethodName) getArguments().getSerializable("PAYMENT_METHOD");
        presenter.loadBanks(paymentMethodName);
    }

    @Override
    public void initAdapter() {
        // Registers BankItem2 as the row type, which updateBanks and showBanks later address by
        // this class.
        addItem(BankItem2.class);
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(view, container, savedInstanceState);
        bindViews(view);
        setupTitle();
        // Loads the method passed in. The same argument-based load also runs
        // separately in onActivityCreated.
        presenter.loadBanks((PaymentMethodName) getArguments().getSerializable("PAYMENT_METHOD"));
    }

    public final void bindViews(View view) {
        actionBar = view.findViewById(R.id.action_bar);
        // The listener expects a Unit result, so goBack clears focus and the keyboard and then
        // returns Unit.INSTANCE.
        actionBar.setBackListener(() -> {
            return goBack();
        });
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        // Pull-to-refresh is switched off; banks arrive only through the presenter loads.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        submitButton = view.findViewById(R.id.btn_submit);
        // Starts unclickable with an empty handler; updateBanks makes it clickable and installs
        // onSubmitClicked.
        submitButton.setClickable(false);
        submitButton.setOnClickListener(view1 -> {
        });
        searchView = view.findViewById(R.id.v_searchview);
        // Every change of the query text reaches onQueryTextChange, which passes it to
        // presenter.search.
        searchView.setOnQueryTextListener(this);
    }

    public final void setupTitle() {
        ResourceUtils2.getString(R.string.item_payment_method_fullpayment);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        presenter.search(s);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting does nothing extra, because filtering already happened on each text change.
        return false;
    }

    @Override
    public void updateBanks(List<BankModel> bankModels) {
        // Rows are set in place by index. If several models are selected, the last one's code
        // wins. If none is, selectedCode keeps its earlier value, which is null on first load.
        for (int i = 0; i < bankModels.size(); i++) {
            if (bankModels.get(i).isSelected()) {
                selectedCode = bankModels.get(i).getCode();
            }
            adapter.setItemAt(BankItem2.class, i, new BankItem2(bankModels.get(i), this));
        }
        // Only a list update arms the button and gives it the red background.
        submitButton.setClickable(true);
        submitButton.setBackgroundResource(R.drawable.sl_red_radius);

        // Passes the code found above, which may still be null, back to the presenter.
        presenter.setSelectedBankCode(selectedCode);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View view) {
        // Clears search focus and the keyboard, then reports RESULT_OK with no data intent and
        // closes the host activity. This needs the fragment to be attached, so that getActivity()
        // is non-null.
        searchView.clearFocus();
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showBanks(List<BankModel> bankModels) {
        // Builds a fresh row per model and swaps the whole BankItem2 section, unlike updateBanks,
        // which sets rows by position. An empty list leaves the section empty.
        List<AdapterItem> res = new ArrayList<>();
        for (int i = 0; i < bankModels.size(); i++) {
            res.add(new BankItem2(bankModels.get(i), this));
        }
        adapter.replaceItems(BankItem2.class, res);
    }

    private Unit goBack() {
        searchView.clearFocus();
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        return Unit.INSTANCE;
    }

    @Override
    public void onBankSelected(BankModel bankModel) {
        // Only forwards the tapped model; this fragment changes neither the rows nor selectedCode
        // here.
        presenter.selectBank(bankModel);
    }
}
