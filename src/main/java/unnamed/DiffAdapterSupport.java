/*
 * Computes the difference between two lists with DiffUtil and pushes the resulting change
 * notifications to a RecyclerView adapter. Callers supply two predicates: compareItem decides
 * whether two entries are the same item, and compareContent decides whether that item's content is
 * unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface DiffAdapterSupport {

    final class DiffHelper {

        /**
         * Runs synchronously on the calling thread. Both lists are read by position during the
         * diff, so they must not change until this method returns.
         */
        public static <T> void applyDiff(final DiffAdapterSupport instance,
                                  final RecyclerView.Adapter<?> receiver,
                                  final List<? extends T> old,
                                  final List<? extends T> newList,
                                  final Function2<? super T, ? super T, Boolean> compareItem,
                                  final Function2<? super T, ? super T, Boolean> compareContent) {

            Intrinsics.checkNotNullParameter(instance, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(old, "old");
            Intrinsics.checkNotNullParameter(newList, "new");
            Intrinsics.checkNotNullParameter(compareItem, "compareItem");
            Intrinsics.checkNotNullParameter(compareContent, "compareContent");

            // calculateDiff with only a callback also detects moves, so reordered items are
            // reported as moves rather than as removes plus inserts.
            final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return compareItem.invoke(old.get(oldItemPosition), newList.get(newItemPosition)).booleanValue();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return compareContent.invoke(old.get(oldItemPosition), newList.get(newItemPosition)).booleanValue();
                }

                @Override
                public int getOldListSize() {
                    return old.size();
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    // DiffUtil asks for a payload only when compareItem is true and compareContent
                    // is false. For a compareContent that gives the same answer twice, this
                    // therefore returns the old item, which reaches onBindViewHolder in the
                    // payloads list.
                    return (compareContent.invoke(old.get(oldItemPosition), newList.get(newItemPosition)).booleanValue() ? newList.get(newItemPosition) : old.get(oldItemPosition));
                }
            });
            // Fails fast if calculateDiff returned null; the long string is only the label
            // reported in that failure.
            Intrinsics.checkNotNullExpressionValue(diff, "old: List<T>, new: List<T>, compareItem: (T, T) -> Boolean, compareContent: (T, T) -> Boolean) {\n        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {\n\n            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {\n                return compareItem(old[oldItemPosition], new[newItemPosition])\n            }\n\n            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {\n                return compareContent(old[oldItemPosition], new[newItemPosition])\n            }\n\n            override fun getOldListSize() = old.size\n\n            override fun getNewListSize() = new.size\n\n            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {\n                return if(compareContent(old[oldItemPosition], new[newItemPosition]))\n                    new[newItemPosition]\n                else\n                    old[oldItemPosition]\n            }\n        })");
            // Sends insert, remove, move and change calls to receiver. Its backing data must
            // already hold newList, because the adapter is then asked about the new positions.
            diff.dispatchUpdatesTo(receiver);
        }
    }
}
