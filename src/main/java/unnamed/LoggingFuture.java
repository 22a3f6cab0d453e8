/*
 * Future whose onError passes the error through Checks.checkNotNull before BaseFuture handles it;
 * create returns a new instance.
 */
package unnamed;

public class LoggingFuture<T> extends BaseFuture<T> {

    public static <T> LoggingFuture<T> create() {
        return new LoggingFuture<>();
    }

    @Override
    public boolean onError(Throwable error) {
        Checks.checkNotNull(error);
        return super.onError(error);
    }
}
