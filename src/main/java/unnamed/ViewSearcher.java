/*
 * Scans a run of child views and compares each child's start and end with the parent's start and
 * end. It returns the first child that meets the preferred conditions, or else the last one that
 * met the backup conditions. The conditions are bit masks read by SearchState. ViewSource supplies
 * the children and coordinates, and a single SearchState is reset and reused for every check.
 * Because that state is shared, concurrent calls on one searcher would overwrite each other.
 */
package unnamed;

import android.view.View;

public class ViewSearcher {

  public final ViewSource source;
  public SearchState state;

  public ViewSearcher(final ViewSource source) {
    this.source = source;
    this.state = new SearchState();
  }

  public View findMatch(int fromIndex, int toIndex, int preferredMask, int backupMask) {
    final int start = source.getStart();
    final int end = source.getEnd();
    // toIndex is exclusive and the step is +1 or -1. For example, 5 to -1 checks indices 5 down to
    // 0, and equal indices check nothing and return null.
    final int next = toIndex > fromIndex ? 1 : -1;

    View fallback = null;
    for (int i = fromIndex; i != toIndex; i += next) {
      final View view = source.getChildAt(i);
      final int childStart = source.getViewStart(view);
      final int childEnd = source.getViewEnd(view);
      state.setBounds(start, end, childStart, childEnd);
      if (preferredMask != 0) {
        state.reset();
        state.addFlag(preferredMask);
        if(state.matches()) {
          return view;
        }
      }
      if(backupMask != 0) {
        state.reset();
        state.addFlag(backupMask);
        if(state.matches()) {
          // A later backup match overwrites an earlier one, so the last backup match in scan order
          // wins. A preferred match returns at once.
          fallback = view;
        }
      }
    }
    return fallback;
  }

  public boolean matchesView(View view, int preferredMask) {
    state.setBounds(source.getStart(), source.getEnd(),
        source.getViewStart(view), source.getViewEnd(view));
    // A mask of 0 always gives false here, unlike SearchState.matches, which passes an empty mask.
    if(preferredMask != 0 ) {
      state.reset();
      state.addFlag(preferredMask);
      return state.matches();
    }
    return false;
  }

  public interface ViewSource {

    View getChildAt(int index);

    int getViewStart(View view);

    int getStart();

    int getEnd();

    int getViewEnd(View view);
  }

  public static class SearchState {

    public int start;
    public int end;
    public int viewStart;
    public int viewEnd;

    /**
     * Four 3-bit groups at shifts 0, 4, 8 and 12 test viewStart against start, viewStart against
     * end, viewEnd against start and viewEnd against end. In each group, bit 1 means greater, 2
     * means equal and 4 means less. For example, 3 << 0 requires viewStart >= start.
     */
    public int flags = 0;
    static final int COMPARE_GREATER = 1;
    static final int COMPARE_EQUAL = 2;
    static final int COMPARE_LESS = 4;
    static final int COMPARE_MASK = 7;

    public void addFlag(int newFlag) {
      flags = flags | newFlag;
    }

    public boolean matches() {
      // A group with no bits set is skipped. Otherwise the comparison's bit, shifted to that
      // group, must be among the flags. For example, with viewStart 10, start 0 and flags 3,
      // compare gives 1, and 1 & 3 is nonzero, so the check passes.
      if ((flags & COMPARE_MASK << 0) != 0
          && (flags & compare(viewStart, start) << 0) == 0) {
        return false;
      }
      if ((flags & COMPARE_MASK << 0x4) != 0
          && (flags & compare(viewStart, end) << 0x4) == 0) {
        return false;
      }
      if ((flags & COMPARE_MASK << 0x8) != 0
          && (flags & compare(viewEnd, start) << 0x8) == 0) {
        return false;
      }
      if ((flags & COMPARE_MASK << 0xc) != 0
          && (flags & compare(viewEnd, end) << 0xc) == 0) {
        return false;
      }
      return true;
    }

    public void reset() {
      flags = 0;
    }

    public void setBounds(int parentStart, int parentEnd, int childStart, int childEnd) {
      start = parentStart;
      end = parentEnd;
      viewStart = childStart;
      viewEnd = childEnd;
    }

    /**
     * Returns exactly one bit: 1 for greater, 2 for equal or 4 for less.
     */
    public int compare(int first, int second) {
      if ( first > second ) {
        return COMPARE_GREATER;
      } else if (first == second) {
        return COMPARE_EQUAL;
      }
      return COMPARE_LESS;
    }
  }
}
