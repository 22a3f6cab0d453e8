/*
 * Two-argument callback that the branch click action gives to presenter.selectBranch. invoke
 * unboxes both Integers, so a null argument throws. It passes the two ints, in order, to
 * BranchIdValue.COMPANION.newInstance and adds that picker under the fragment's branch request
 * code, so onActivityResult fills tvBranch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class BranchSelectedCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final BillingBankAccountFragment fragment;

    public BranchSelectedCallback(final BillingBankAccountFragment billingBankAccountFragment) {
        super(2);
        this.fragment = billingBankAccountFragment;
    }

    @Override
    public Unit invoke(final Integer first, final Integer second) {
        onBranchSelected(first.intValue(), second.intValue());
        return Unit.INSTANCE;
    }

    public final void onBranchSelected(final int bankId, final int cityId) {
        this.fragment.addFragmentForResult(BranchIdValue.COMPANION.newInstance(bankId, cityId), BillingBankAccountFragment.getBranchRequestCode(this.fragment), BranchIdValue.class.getSimpleName());
    }
}
