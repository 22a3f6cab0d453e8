/*
 * Turns TaskListener callbacks into two abstract hooks, doOnNewResult on success and doOnFailure
 * on error, and closes the data source once the hook has run; load start does nothing.
 */
package unnamed;

import javax.annotation.Nonnull;

public abstract class BaseDataSubscriber<T> implements TaskListener<T> {
    public abstract void doOnFailure(@Nonnull DataSource<T> dataSource);

    public abstract void doOnNewResult(@Nonnull DataSource<T> dataSource);

    @Override
    public void onLoadStart(@Nonnull DataSource<T> dataSource) {
    }

    @Override
    public void onLoadSuccess(@Nonnull DataSource<T> dataSource) {
        try {
            doOnNewResult(dataSource);
        } finally {
            // Closing in finally means the result must be used inside doOnNewResult, not kept for
            // later.
            dataSource.close();
        }
    }

    /**
     * The data source is closed after the failure is handled, even if doOnFailure throws.
     */
    @Override
    public void onLoadError(@Nonnull DataSource<T> dataSource) {
        try {
            doOnFailure(dataSource);
        } finally {
            dataSource.close();
        }
    }
}
