/*
 * Drives the bank picker for a payment method. loadBanks fills banks and shows them. search
 * narrows shown to the banks whose name, code or alias contains the query. selectBank marks one
 * bank and redraws the current list. setSelectedBankCode finds a bank by its code and stores it on
 * the session's payment method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;

/**
 * Loads the banks a payment method goes through, filters them by name, code or alias, marks the
 * tapped one, and puts the chosen bank on the payment method the order uses (OrderUseCase).
 */
public final class BankListPresenter extends BasePresenter<BankListView2> implements PaymentMethodView {
    public List<BankModel> banks = new ArrayList<>();
    public List<BankModel> shown = new ArrayList<>();

    public BankListPresenter(BankListView2 view) {
        super(view);
    }

    @Override
    public void loadBanks(PaymentMethodName name) {
        view.showLoading();
        subscribe(PaymentUseCase.currentInstance().getBankList(name.toString()),
                response -> {
                    view.hideLoading();
                    // Null data becomes an empty list, so search and selectBank never loop over
                    // null.
                    banks = response.getData() == null ? new ArrayList<>() : response.getData();
                    // shown starts as the same list object as banks, not a copy.
                    shown = banks;
                    view.showBanks(shown);
                },
                error -> {
                    view.hideLoading();
                    view.showError(error.getMessage());
                });
    }

    @Override
    public void search(String query) {
        // The query is trimmed and lowercased with the root locale, so " VCB " becomes "vcb". A
        // null or blank query becomes "", which matches every bank that has at least one non-null
        // field.
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<BankModel> found = new ArrayList<>();
        for (BankModel bank : banks) {
            if (contains(bank.getName(), text) || contains(bank.getCode(), text) || contains(bank.getAlias(), text)) {
                found.add(bank);
            }
        }
        shown = found;
        view.showBanks(shown);
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    @Override
    public void selectBank(BankModel bank) {
        for (BankModel each : banks) {
            // Compared by reference, so bank must be an element of banks; every other bank,
            // including those hidden by search, is unchecked.
            each.setSelected(each == bank);
        }
        // Redraws shown, so a filtered list stays filtered after the tap.
        view.updateBanks(shown);
    }

    @Override
    public void setSelectedBankCode(String bankCode) {
        // The session keeps the method stored, so the method read here is written back with its bank.
        OrderUseCase session = OrderUseCase.getInstance();
        PaymentFeeMethod method = session.getPaymentFeeMethod();
        // Without a stored method, or one with no payment method, nothing changes.
        if (method == null || method.getPaymentMethod() == null) {
            return;
        }
        for (BankModel bank : banks) {
            // If several banks share the code, each is set in turn and the last one stays on the
            // method.
            if (bank.getCode() != null && bank.getCode().equals(bankCode)) {
                method.getPaymentMethod().setBankModel(bank);
                session.setPaymentFeeMethod(method);
            }
        }
    }
}
