package unnamed;

import java.util.List;

/**
 * The bank picker (SelectBankFragment) as BankSupportPresenter drives it.
 */
public interface SelectBankView extends BaseView {
    void showBanks(List<BankViewModel> bankList);

    void onSelectionChanged(BankViewModel viewModelUnchecked, int positionUnchecked, BankViewModel viewModelChecked, int positionChecked);

    void showMessage(String message);
}
