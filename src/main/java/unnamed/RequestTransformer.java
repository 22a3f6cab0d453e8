/*
 * Single-method hook that takes a Request and returns the Request to use in its place.
 */
package unnamed;

public interface RequestTransformer {
  public Request transform(Request request);
}
