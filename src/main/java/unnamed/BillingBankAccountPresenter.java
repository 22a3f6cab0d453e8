package unnamed;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;

/**
 * What the bank account form (BillingBankAccountFragment) asks of its presenter
 * (BankAccountFormPresenter).
 */
public interface BillingBankAccountPresenter extends MvpPresenter, BasePresenter2 {
    Observable<Boolean> getValidate();

    void onBankSelected(Integer bankId);

    void onCitySelected(Integer cityId);

    void onBranchSelected(Integer branchId);

    void onNameChanged(String name);

    void onNumberChanged(String number);

    void submit(String name, String number);

    void selectBranch(Function2<? super Integer, ? super Integer, Unit> onCanSelect);

    void selectBank(Function1<? super Integer, Unit> onCanSelect);

    void bindAccount(boolean editMode, BillingBankAccount account);

    void deleteAccount();

    /** Both parents give one; the presenter's base class has the real one. */
    @Override
    default void onDestroy() {
    }
}
