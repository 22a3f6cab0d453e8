/*
 * Supplies a set of Entry values through getEntries.
 */
package unnamed;

import java.util.Set;

public interface SetProvider {
  Set<Entry> getEntries();
}
