/*
 * One-argument callback that the city click action gives to presenter.selectBank. invoke unboxes
 * the Integer, so null throws. The int is passed to
 * BankBranchSelectFragment.COMPANION.newInstance, and that picker is added under the fragment's
 * city request code, so onActivityResult handles it as a city result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CitySelectedCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final BillingBankAccountFragment fragment;

    public CitySelectedCallback(final BillingBankAccountFragment billingBankAccountFragment) {
        super(1);
        this.fragment = billingBankAccountFragment;
    }

    @Override
    public Unit invoke(final Integer value) {
        onCitySelected(value.intValue());
        return Unit.INSTANCE;
    }

    public final void onCitySelected(final int bankId) {
        this.fragment.addFragmentForResult(BankBranchSelectFragment.COMPANION.newInstance(bankId), BillingBankAccountFragment.getCityRequestCode(this.fragment), BankBranchSelectFragment.class.getSimpleName());
    }
}
