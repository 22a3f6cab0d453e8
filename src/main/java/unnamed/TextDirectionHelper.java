/*
 * Decides whether text reads right to left. BaseDirection checks the range, then either uses a
 * fixed or locale answer, or runs a DirectionHeuristic over the characters. A heuristic returns a
 * tri-state: 0 for RTL, 1 for LTR, 2 for undecided. isRtlFromHeuristic maps 0 to true and 1 to
 * false, and falls back to the subclass's isRtl on 2. The four public constants combine a fixed
 * default with no heuristic or with a first-strong scan.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class TextDirectionHelper {
  @NonNull
  public static final TextDirectionHeuristic LTR = (TextDirectionHeuristic)(new TextDirectionHelper.FixedDirection((TextDirectionHelper.DirectionHeuristic)null, false));
  @NonNull
  public static final TextDirectionHeuristic RTL = (TextDirectionHeuristic)(new TextDirectionHelper.FixedDirection((TextDirectionHelper.DirectionHeuristic)null, true));
  @NonNull
  public static final TextDirectionHeuristic FIRST_STRONG_LTR = (TextDirectionHeuristic)(new TextDirectionHelper.FixedDirection((TextDirectionHelper.DirectionHeuristic)TextDirectionHelper.FirstStrongHeuristic.INSTANCE, false));
  @NonNull
  public static final TextDirectionHeuristic FIRST_STRONG_RTL = (TextDirectionHeuristic)(new TextDirectionHelper.FixedDirection((TextDirectionHelper.DirectionHeuristic)TextDirectionHelper.FirstStrongHeuristic.INSTANCE, true));

  static {
    // Initializes the remaining shared heuristics.
    TextDirectionHelper.StrongDirectionHeuristic anyStrong = TextDirectionHelper.StrongDirectionHeuristic.INSTANCE;
    TextDirectionHelper.LocaleTextDirection locale = TextDirectionHelper.LocaleTextDirection.INSTANCE;
  }

  /**
   * Maps Character.getDirectionality codes: 0, left-to-right, gives 1 (LTR); 1 and 2,
   * right-to-left and Arabic, give 0 (RTL); every other code, such as digits or spaces, gives 2.
   */
  public static int toTriState(int type) {
    switch(type) {
    case 0:
      return 1;
    case 1:
    case 2:
      return 0;
    default:
      return 2;
    }
  }

  /**
   * Like toTriState, but the embedding and override codes also count as strong: 14 and 15, the
   * left-to-right ones, give LTR, and 16 and 17, the right-to-left ones, give RTL.
   */
  public static int toTriStateStrong(int type) {
    switch(type) {
      case 0:
        return 1;
      case 1:
      case 2:
        return 0;
      default:
        switch(type) {
          case 14:
          case 15:
            return 1;
          case 16:
          case 17:
            return 0;
          default:
            return 2;
        }
    }
  }

  public interface DirectionHeuristic {
    int checkDirection(@NonNull CharSequence cs, int start, int count);
  }

  public static class FixedDirection extends TextDirectionHelper.BaseDirection {
    public final boolean defaultRtl;

    /**
     * A null heuristic makes isRtl return defaultRtl for any text; with a heuristic, defaultRtl is
     * used only when the scan stays undecided.
     */
    public FixedDirection(@Nullable TextDirectionHelper.DirectionHeuristic heuristic, boolean defaultRtl) {
      super(heuristic);
      this.defaultRtl = defaultRtl;
    }

    @Override
    public boolean isRtl() {
      return this.defaultRtl;
    }
  }

  public static class LocaleTextDirection extends TextDirectionHelper.BaseDirection {
    public static final TextDirectionHelper.LocaleTextDirection INSTANCE = new TextDirectionHelper.LocaleTextDirection();

    public LocaleTextDirection() {
      super((TextDirectionHelper.DirectionHeuristic)null);
    }

    @Override
    public boolean isRtl() {
      // The default locale is read on each call, so a locale change takes effect without
      // rebuilding this instance.
      return LocaleUtils.getLayoutDirection(Locale.getDefault()) == 1;
    }
  }

  public static class StrongDirectionHeuristic implements TextDirectionHelper.DirectionHeuristic {
    /**
     * The shared instance favors RTL: any RTL character returns RTL at once, and otherwise any LTR
     * character makes the result LTR.
     */
    public static final TextDirectionHelper.StrongDirectionHeuristic INSTANCE = new TextDirectionHelper.StrongDirectionHeuristic(true);
    public final boolean defaultRtl;

    public StrongDirectionHeuristic(boolean defaultRtl) {
      this.defaultRtl = defaultRtl;
    }

    @Override
    public int checkDirection(@NonNull CharSequence cs, int start, int count) {
      int end = start + count;
      boolean isUnknown = false;

      // A character of the default direction returns immediately. One of the opposite direction
      // only sets isUnknown and the scan goes on, so with defaultRtl false, text with Hebrew then
      // Latin returns LTR at the Latin letter.
      for(int i = start; i < end; ++i) {
        int state = TextDirectionHelper.toTriState(Character.getDirectionality(cs.charAt(i)));
        switch(state) {
        case 0:
          if (this.defaultRtl) {
            return 0;
          }

          isUnknown = true;
          break;
        case 1:
          if (!this.defaultRtl) {
            return 1;
          }

          isUnknown = true;
        }
      }

      if (isUnknown) {
        // Reached only when no character matched the default direction. If an opposite-direction
        // character was seen, that opposite direction is returned: with defaultRtl true, plain
        // "abc" gives 1, LTR.
        return this.defaultRtl ? 1 : 0;
      } else {
        // No strong characters at all leave the result undecided.
        return 2;
      }
    }
  }

  public static class FirstStrongHeuristic implements TextDirectionHelper.DirectionHeuristic {
    public static final TextDirectionHelper.FirstStrongHeuristic INSTANCE = new TextDirectionHelper.FirstStrongHeuristic();

    @Override
    public int checkDirection(@NonNull CharSequence cs, int start, int count) {
      int result = 2;
      int end = start + count;

      // Stops at the first character whose strong mapping is not 2: for "12 abc", the digits and
      // the space stay 2, and 'a' sets 1, LTR.
      for(int i = start; i < end && result == 2; ++i) {
        result = TextDirectionHelper.toTriStateStrong(Character.getDirectionality(cs.charAt(i)));
      }

      return result;
    }
  }

  public abstract static class BaseDirection implements TextDirectionHeuristic {
    @Nullable
    public final TextDirectionHelper.DirectionHeuristic heuristic;

    public BaseDirection(@Nullable TextDirectionHelper.DirectionHeuristic heuristic) {
      this.heuristic = heuristic;
    }

    @Override
    public boolean isRtl(@Nullable CharSequence charSequence, int start, int count) {
      // The last test is start + count <= length written without addition, so it cannot overflow:
      // with length 5 and start 2, count 3 passes and count 4 throws.
      if (charSequence != null && start >= 0 && count >= 0 && charSequence.length() - count >= start) {
        if (this.heuristic == null) {
          return this.isRtl();
        } else {
          return this.isRtlFromHeuristic(charSequence, start, count);
        }
      } else {
        // Null text, a negative start or count, and a range past the end all raise
        // IllegalArgumentException.
        throw new IllegalArgumentException();
      }
    }

    public abstract boolean isRtl();

    public final boolean isRtlFromHeuristic(@NonNull CharSequence charSequence, int start, int count) {
      // Any result other than 0 or 1, including 2 for undecided, falls back to the subclass
      // default.
      switch(this.heuristic.checkDirection(charSequence, start, count)) {
      case 0:
        return true;
      case 1:
        return false;
      default:
        return this.isRtl();
      }
    }
  }
}
