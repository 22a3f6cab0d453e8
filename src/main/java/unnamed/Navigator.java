/*
 * Navigation contract: each method takes an HTTP request plus a callback, transition action or
 * exception.
 */
package unnamed;

public interface Navigator {
    void navigateTo(HttpRequest<?> request, ApiResponse<?> callback);

    void navigateToWithAction(HttpRequest<?> request, ApiResponse<?> callback, Runnable onTransitionEnd);

    void present(HttpRequest<?> request, ApiException e);
}
