/*
 * Shared function that maps a CategoryModel to its value string;
 * CategorySelectFragment.showCategories uses INSTANCE to join the chosen values. A null model or a
 * null value throws instead of producing text.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.CategoryModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CategoryValueMapper extends Lambda<CharSequence> implements Function1<CategoryModel, CharSequence> {

    public static final CategoryValueMapper INSTANCE = new CategoryValueMapper();

    public CategoryValueMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(CategoryModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String value = it.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "it.value");
        return value;
    }
}
