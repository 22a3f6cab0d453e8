/*
 * Orders error reports by delegating to ErrorReport.compareWith; the raw Comparator bridge casts
 * both arguments, so any element that is not an ErrorReport throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ReportComparator<T> implements Comparator {
   public static final ReportComparator INSTANCE = new ReportComparator();

   public ReportComparator() {
   }

   public final int compare(ErrorReport first, ErrorReport second) {
      return first.compareWith(second);
   }

   @Override
   public int compare(Object first, Object second) {
      return compare((ErrorReport) first, (ErrorReport) second);
   }
}
