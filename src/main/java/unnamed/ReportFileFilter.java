/*
 * Accepts file names made of the error_log_ prefix, one or more digits and a json ending,
 * rebuilding the pattern on every call.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

public final class ReportFileFilter implements FilenameFilter {
   public static final ReportFileFilter INSTANCE = new ReportFileFilter();

   public ReportFileFilter() {
   }

   @Override
   public final boolean accept(File dir, String name) {
      String pattern = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
      return (new RegexMatcher(pattern)).matches(name);
   }
}
