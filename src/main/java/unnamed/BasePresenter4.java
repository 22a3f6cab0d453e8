/*
 * Base presenter that keeps a view and runs each Observable passed to subscribeTo on the
 * provider's I/O scheduler, delivering results on its main scheduler. Every subscription goes into
 * one CompositeDisposable, and onDestroy clears it and sets view to null. onStart only calls the
 * onViewAttached hook.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class BasePresenter4<V extends BaseView4> implements BaseView3 {
    public V view;
    public SchedulerProvider schedulerProvider;
    public CompositeDisposable disposables;

    public BasePresenter4(V view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.schedulerProvider = new DefaultSchedulerProvider();
    }

    public <T> void subscribeTo(Observable observable, final Consumer<T> onNext, final Consumer<Throwable> onError) {
        Disposable disposable = observable.subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(onNext, onError);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // subscribeTo call still subscribes and is tracked.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void onStart() {
        this.onViewAttached();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    public void onViewAttached() {
    }
}
