package unnamed;

import java.util.Map;

public interface HeadersProvider {
  /**
   * Built from a LazyHeaders.Builder with nothing added to it.
   */
  HeadersProvider DEFAULT = new LazyHeaders.Builder().build();

  /**
   * Returns the headers as a map of names to values.
   */
  Map<String, String> getHeaders();
}
