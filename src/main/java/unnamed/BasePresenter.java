package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A presenter bound to one view. Work it subscribes to runs on io and reports on the main thread;
 * every subscription is kept and disposed when the presenter is destroyed, so no result reaches a
 * view that is gone.
 */
public abstract class BasePresenter<V> implements BasePresenter2, MvpPresenter {
    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable d = source.compose(SchedulerProvider.<T>applySchedulers()).subscribe(onNext, onError);
        disposables.add(d);
        return d;
    }

    public <T> Disposable subscribe(Single<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        Disposable d = source.compose(SchedulerProvider.<T>applySchedulers()).subscribe(onSuccess, onError);
        disposables.add(d);
        return d;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void subscribeEvents() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
