package unnamed;

/**
 * A callback that can receive a resource and notification when it is ready.
 */
public interface ResultCallback2 {

    /**
     * A callback indicating the resource is ready.
     *
     * @param resource   The loaded resource.
     * @param dataSource The data source that the resource was loaded from.
     */
    public void onResponse(Holder<?> resource, DataSource2 dataSource, boolean isPrefetch);

    /**
     * A callback indicating that the load did not succeed.
     *
     * @param e The cause of the failure.
     */
    public void onFailure(LoadException e);

    /**
     * The result is an untyped Object; callers must cast it to the type they expect.
     */
    public Object getResult();
}
