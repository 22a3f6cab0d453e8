/*
 * Reusable RxJava compose step: upstream work is subscribed on the IO scheduler and its emissions
 * are delivered on the Android main thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public final class MainThreadTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        Observable<T> observed = upstream.observeOn(AndroidSchedulers.mainThread());
        // subscribeOn affects the source subscription wherever it sits in the chain, while
        // observeOn affects only the operators after it.
        Observable<T> scheduled = observed.subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(scheduled, "upstream.observeOn(AndroidSchedulers.mainThread())\n                .subscribeOn(Schedulers.io())");
        return scheduled;
    }
}
