/*
 * Click action that empties the search field of the binding it was built with by setting its text
 * to an empty string; CategorySelectFragment.initObservers attaches it to the clear-search icon.
 */
package unnamed;

import lozi.loship_merchant.databinding.FragmentNewMerchantCategoryBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda<Unit> implements Function0<Unit> {

    public final FragmentNewMerchantCategoryBinding binding;

    public ClearSearchAction(FragmentNewMerchantCategoryBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public Unit invoke() {
        this.clearSearchText();
        return Unit.INSTANCE;
    }

    public final void clearSearchText() {
        this.binding.edtSearch.setText("");
    }
}
