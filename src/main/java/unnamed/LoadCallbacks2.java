/*
 * Callback contract that reports whether a load job for a key succeeded, with its source, or
 * failed.
 */
package unnamed;

public interface LoadCallbacks2 {
    void onLoadSuccess(LoadJob<?> resource, Key key,
                         LoadResource<?> dataSource);
    void onLoadFailed(LoadJob<?> resource, Key key);
}
