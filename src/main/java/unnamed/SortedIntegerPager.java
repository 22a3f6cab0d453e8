/*
 * Item source backed by an IntegerSource. getItem builds a cache config for a position, flagging
 * positions at or beyond the source's count. getItemViewType returns the first value greater than
 * the position.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SortedIntegerPager implements ItemSource {
	public final IntegerSource mSource;

	public static interface IntegerSource {
		public int getCount();
		List<Integer> getValues();
	}

	public SortedIntegerPager() {
		this(new EmptyIntegerSource());
	}

	public SortedIntegerPager(IntegerSource source) {
		Preconditions.checkNotNull(source);
		mSource = source;
	}

	@Override
	public CacheConfig getItem(int pos) {
		// The middle flag is true once pos reaches the count: with a count of 3, positions 0 to 2
		// give false and 3 gives true.
		return CacheParams.create(pos, pos >= mSource.getCount(), false);
	}

	@Override
	public int getItemViewType(int pos) {
		List<Integer> sections = mSource.getValues();
		if(sections == null || sections.isEmpty()) {
			// Without values, the next one directly follows pos.
			return pos + 1;
		}
		// The scan keeps list order and takes the first larger value, so values must be ascending:
		// with [2, 5, 9], pos 5 gives 9 and pos 1 gives 2.
		for (int i = 0; i < sections.size(); i++) {
			if (sections.get(i) > pos) {
				return sections.get(i);
			}
		}
		// When no value is greater than pos, for example pos 9 with [2, 5, 9], the result is
		// Integer.MAX_VALUE.
		return Integer.MAX_VALUE;
	}

	public static class EmptyIntegerSource implements IntegerSource {
		@Override
		public int getCount() { return 0; }

		@Override
		public List<Integer> getValues() {
			return Collections.emptyList();
		}
	}
}
