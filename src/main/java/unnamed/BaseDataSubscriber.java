package unnamed;

import javax.annotation.Nonnull;

public abstract class BaseDataSubscriber<T> implements TaskListener<T> {
    public abstract void doOnFailure(@Nonnull DataSource<T> dataSource);

    public abstract void doOnNewResult(@Nonnull DataSource<T> dataSource);

    @Override
    public void onLoadStart(@Nonnull DataSource<T> dataSource) {
    }

    /**
     * The data source is closed after the result is handled, even if doOnNewResult throws.
     */
    @Override
    public void onLoadSuccess(@Nonnull DataSource<T> dataSource) {
        try {
            doOnNewResult(dataSource);
        } finally {
            dataSource.close();
        }
    }

    @Override
    public void onLoadError(@Nonnull DataSource<T> dataSource) {
        // hasResult is read before doOnFailure runs, so the handler cannot change the close
        // decision. A source without a result is left open.
        boolean hasResult = dataSource.hasResult();
        try {
            doOnFailure(dataSource);
        } finally {
            if (hasResult) {
                dataSource.close();
            }
        }
    }
}
