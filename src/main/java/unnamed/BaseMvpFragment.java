/*
 * Base MVP fragment. onCreate builds the presenter through createPresenter, and the lifecycle
 * overrides then pass each callback on to it, so the presenter must exist before any of them run.
 * Subscriptions added with addDisposable go into one CompositeDisposable, which is cleared when
 * the fragment is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends BindingFragment implements MvpView {

    public P presenter;
    /**
     * onDestroy clears this container rather than disposing it. RxJava's clear disposes every
     * subscription it holds but leaves the container able to take new ones.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public abstract P createPresenter();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down first, then the subscriptions are cleared, and the
        // framework's own destroy runs last.
        presenter.onDestroy();
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has set up the view, and always calls onViewCreated before
        // onViewReady.
        presenter.onViewCreated();
        presenter.onViewReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    public boolean isViewResumed() {
        return isResumed();
    }

    public boolean isActive() {
        // Needs both isAdded and a non-null host activity. getHostActivity works differently:
        // requireActivity throws IllegalStateException when the fragment is detached.
        return isAdded() && getActivity() != null;
    }

    public boolean isAttached() {
        return isActive();
    }

    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public void showMessage(String message) {
        showToast(message);
    }
}
