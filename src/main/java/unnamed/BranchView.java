package unnamed;

import java.util.List;

/**
 * The branch picker (BranchIdValue) as BranchPresenter drives it.
 */
public interface BranchView extends BaseView {
    void showBranches(List<BankViewModel> branches);

    void showSelectedBranch(BankViewModel unchecked, int uncheckedPosition, BankViewModel checked, int checkedPosition);

    void showError(String message);
}
