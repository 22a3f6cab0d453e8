/*
 * Handles each new search text for CategorySelectFragment: it toggles the clear icon and forwards
 * the text to the fragment's presenter through presenterOf.
 */
package unnamed;

import android.widget.ImageView;

import lozi.loship_merchant.databinding.FragmentNewMerchantCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SearchChangeListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final FragmentNewMerchantCategoryBinding binding;
    public final CategorySelectFragment fragment;

    public SearchChangeListener(FragmentNewMerchantCategoryBinding binding, CategorySelectFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String value) {
        this.onSearchTextChanged(value);
        return Unit.INSTANCE;
    }

    public final void onSearchTextChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "it");
        ImageView imgClearSearch = this.binding.imgClearSearch;
        Intrinsics.checkNotNullExpressionValue(imgClearSearch, "imgClearSearch");
        // The clear icon is visible only for non-empty text, so a one-letter query shows it and an
        // emptied field hides it again.
        ViewUtils.setVisible(imgClearSearch, value.length() > 0, 0, 2, null);
        // The text, including an empty one, goes unchanged to the presenter's showError.
        CategorySelectFragment.presenterOf(this.fragment).showError(value);
    }
}
