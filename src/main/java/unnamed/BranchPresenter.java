/*
 * Loads the branches of a bank in a city, turns each into an unselected BankViewModel and keeps
 * that list as the presenter's state. Selecting a branch then marks exactly the entries matching
 * its id as selected and tells the view both the previous and the new position, so it can redraw
 * the two rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.account_bank.BankBranchModel;
import kotlin.collections.CollectionsKt;

public final class BranchPresenter extends BasePresenter3<BranchView> implements BranchContract {
    public final EateryUseCase api = EateryUseCase.Companion.getInstance();
    public List<BankViewModel> branches = new ArrayList();

    @Override
    public void loadBranches(int cityId, int bankId) {
        // Arguments go to getBankBranches as (bankId, cityId), the reverse of this method's
        // parameter order.
        addDisposable(api.getBankBranches(bankId, cityId)
                .compose(SchedulerProvider.applySchedulers())
                .map(ls -> mapBranches(ls.getData()))
                .subscribe(
                        it -> this.onBranchesLoaded(this, it),
                        e -> this.onBranchesError(this, e)));
    }

    public static final List mapBranches(List ls) {
        // collectionSizeOrDefault uses the list's size as the capacity when it is a Collection,
        // else 10.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(ls, 10));

        for (BankBranchModel it : (List<BankBranchModel>) ls) {
            destination.add(new BankViewModel(it.getId(), it.getName(), false));
        }

        return new ArrayList(destination);
    }

    public static final void onBranchesLoaded(BranchPresenter $this, List branches) {
        $this.branches = branches;
        $this.view.showBranches($this.branches);
    }

    public static final void onBranchesError(BranchPresenter $this, Throwable e) {

        $this.view.showError(e.getMessage());
    }

    @Override
    public void onBranchSelected(BankViewModel b) {
        // Both indexes default to 0, so if nothing was selected before, or no id matches, the view
        // is told about position 0.
        int old_index = 0;
        int new_index = 0;

        int index = 0;

        for (Iterator<BankViewModel> iterator = this.branches.iterator(); iterator.hasNext(); ++index) {
            BankViewModel model = iterator.next();
            // If several entries were selected, the last one found becomes old_index.
            if (model.isSelected()) {
                old_index = index;
            }

            if (model.getId() == b.getId()) {
                this.branches.get(index).setSelected(true);
                new_index = index;
            } else {
                this.branches.get(index).setSelected(false);
            }
        }

        // Example: with the selection at 2 and a click on the branch at 4, the view gets (branch
        // 2, 2, branch 4, 4).
        this.view
                .showSelectedBranch(this.branches.get(old_index), old_index, this.branches.get(new_index), new_index);
    }

    public BranchPresenter(BranchView view) {
        super(view);
    }
}
