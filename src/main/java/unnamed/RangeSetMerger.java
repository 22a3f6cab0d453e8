/*
 * Raw BinaryOperator that merges two ImmutableRangeSet builders. It combines the second builder
 * into the first and returns the first, the combiner shape a stream collector needs. The first
 * argument is mutated.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;

import java.util.function.BinaryOperator;

public final class RangeSetMerger implements BinaryOperator {
    public static final RangeSetMerger INSTANCE = new RangeSetMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) obj;
        builder.combine((ImmutableRangeSet.Builder) obj2);
        return builder;
    }
}
