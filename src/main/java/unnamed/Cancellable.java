/*
 * Declares a cancel contract, plus a nested callback that reports fetch success, failure and
 * readiness.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

public interface Cancellable {

    boolean isCancelled();

    void cancel();

    interface FetcherCallback {
        /**
         * Success passes both the loaded key and a separate original key.
         */
        void onLoadSucceeded(Key key, Object data, DataFetcher<?> fetcher, DataSource2 dataSource, Key originalKey);

        void onLoadFailed(Key key, Exception exception, DataFetcher<?> fetcher, DataSource2 dataSource);

        void onReady();
    }
}
