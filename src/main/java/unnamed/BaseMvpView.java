package unnamed;

/**
 * A screen a presenter drives: the loading and empty states of a list screen, and a progress
 * indicator the presenter shows while a request runs.
 */
public interface BaseMvpView extends MvpView, BaseView {
    default void showProgress() {
    }

    default void hideProgress() {
    }
}
