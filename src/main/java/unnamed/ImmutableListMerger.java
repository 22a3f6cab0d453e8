/*
 * A stateless BinaryOperator that folds one ImmutableList.Builder into another, passing the second
 * to the first's h and returning the first.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.BinaryOperator;

public final class ImmutableListMerger implements BinaryOperator {
    public static final ImmutableListMerger INSTANCE = new ImmutableListMerger();
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        ImmutableList.Builder builder = (ImmutableList.Builder) obj;
        // The first builder is changed in place and returned, so no new builder is created.
        builder.h((ImmutableList.Builder) obj2);
        return builder;
    }
}
