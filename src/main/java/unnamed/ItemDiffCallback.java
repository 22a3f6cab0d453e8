/*
 * DiffUtil item callback whose identity and content checks are supplied as two functions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final BinaryFunction<T, T, Boolean> itemsTheSameCheck;
    public final BinaryFunction<T, T, Boolean> contentsTheSameCheck;

    /**
     * Default-argument constructor: bit 1 of mask replaces the identity check with
     * DefaultBinaryFunction and bit 2 replaces the content check. For example, mask 3 uses
     * defaults for both, and mask 2 keeps the given identity check.
     */
    public ItemDiffCallback(BinaryFunction areItemTheSame, BinaryFunction areContentTheSame, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultBinaryFunction() : areItemTheSame,
                (mask & 2) != 0 ? new DefaultBinaryFunction() : areContentTheSame);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        // The function's Boolean result is unboxed, so a null result throws NullPointerException.
        return (Boolean) contentsTheSameCheck.apply(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return (Boolean) itemsTheSameCheck.apply(oldItem, newItem);
    }

    public ItemDiffCallback(BinaryFunction<? super T, ? super T, Boolean> areItemTheSame, BinaryFunction<? super T, ? super T, Boolean> areContentTheSame) {
        Intrinsics.checkNotNullParameter(areItemTheSame, "areItemTheSame");
        Intrinsics.checkNotNullParameter(areContentTheSame, "areContentTheSame");
        // Narrowing the wildcards to T is sound because a function accepting a supertype of T also
        // accepts T.
        this.itemsTheSameCheck = (BinaryFunction<T, T, Boolean>) areItemTheSame;
        this.contentsTheSameCheck = (BinaryFunction<T, T, Boolean>) areContentTheSame;
    }
}
