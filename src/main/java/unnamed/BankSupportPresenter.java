/*
 * Loads a list of banks for a selection screen and tracks which one is selected. onRefresh gets
 * models from the repository on the schedulers from SchedulerProvider and maps them through
 * mapToAccounts. On success, onBanksLoaded stores the result in bankList and passes it to the
 * view; on failure, only the error message is shown. showItems works on that stored list, so a
 * successful refresh must come before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.account_bank.bank_support.BankSupportModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

public final class BankSupportPresenter extends BasePresenter3<SelectBankView> implements ListContract {
    public final EateryUseCase repository = EateryUseCase.Companion.getInstance();

    public List<BankViewModel> bankList = new ArrayList<>();

    public BankSupportPresenter(SelectBankView view) {
        super(view);
    }

    /**
     * Every mapped item starts unselected, so each load clears any earlier selection. The result
     * holds one entry per model, in input order.
     */
    public static final List<BankViewModel> mapToAccounts(List<BankSupportModel> ls) {
        Intrinsics.checkNotNullParameter(ls, "ls");
        Collection<BankViewModel> accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ls, 10));
        Iterator<BankSupportModel> iterator = ls.iterator();

        while (iterator.hasNext()) {
            BankSupportModel model = iterator.next();
            accounts.add(new BankViewModel(model.getId(), model.nameBankFormat(), false));
        }

        return new ArrayList<>(accounts);
    }

    public static final void onBanksLoaded(BankSupportPresenter presenter, List banks) {
        Intrinsics.checkNotNullExpressionValue(banks, "it");
        presenter.bankList = banks;
        presenter.view.showBanks(banks);
    }

    public static final void onBanksError(BankSupportPresenter presenter, Throwable error) {
        presenter.view.showMessage(error.getMessage());
    }

    @Override
    public void onRefresh() {
        Observable observable = this.repository.getBankSupport();
        this.addDisposable(observable.compose(SchedulerProvider.applySchedulers()).map(list -> mapToAccounts((List) list))
                .subscribe(list -> onBanksLoaded(this, (List) list), error -> onBanksError(this, (Throwable) error)));
    }

    @Override
    public void showItems(BankViewModel bank) {
        Intrinsics.checkNotNullParameter(bank, "bank");
        Iterator<BankViewModel> iterator = this.bankList.iterator();

        // Both indexes fall back to 0 when nothing was selected or no id matches, so showItems
        // needs a non-empty bankList for the final get(0).
        int selectedIndex = 0;
        int newIndex = 0;
        int index = 0;

        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            BankViewModel item = iterator.next();
            // The old flag is read before this pass overwrites it, so selectedIndex ends as the
            // last item that was selected beforehand.
            if (item.isSelected()) {
                selectedIndex = index;
            }
            if (item.getId() == bank.getId()) {
                this.bankList.get(index).setSelected(true);
                newIndex = index;
            } else {
                this.bankList.get(index).setSelected(false);
            }
            index = nextIndex;
        }

        // Example: ids 5, 7, 9 with 7 selected and bank id 9 give (item 7, 1, item 9, 2). Item 7's
        // flag is already cleared when the view receives it.
        this.view.onSelectionChanged(this.bankList.get(selectedIndex), selectedIndex, this.bankList.get(newIndex), newIndex);
    }
}
