/*
 * Single-call contract that runs an ApiRequest and returns its NetworkResponse or throws
 * ApiException.
 */
package unnamed;

public interface RequestExecutor
{
    NetworkResponse execute(ApiRequest<?> p0) throws ApiException;
}
