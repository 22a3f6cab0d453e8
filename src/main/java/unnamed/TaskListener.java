package unnamed;

import javax.annotation.Nonnull;

/**
 * Listener with callbacks on the state of a data source.
 */
public interface TaskListener<T> {
  /**
   * Every callback receives the non-null source whose state changed.
   */
  void onLoadStart(@Nonnull DataSource<T> dataSource);

  void onLoadSuccess(@Nonnull DataSource<T> dataSource);

  void onLoadError(@Nonnull DataSource<T> dataSource);

  void onLoadComplete(@Nonnull DataSource<T> dataSource);
}
