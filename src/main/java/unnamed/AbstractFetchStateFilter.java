/*
 * Base FetchStateFilter whose shouldFetch returns true for any fetch state unless overridden.
 */
package unnamed;

public abstract class AbstractFetchStateFilter<FETCH_STATE extends FetchState>
        implements FetchStateFilter<FETCH_STATE> {
  @Override
  public boolean shouldFetch(FETCH_STATE fetchState) {
    return true;
  }
}
