package unnamed;

/**
 * What the branch picker (BranchIdValue) asks of BranchPresenter.
 */
public interface BranchContract extends BaseView2 {
    void loadBranches(int cityId, int bankId);

    void onBranchSelected(BankViewModel branch);
}
