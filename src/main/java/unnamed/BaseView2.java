package unnamed;

/**
 * A list presenter as BaseCollectionFragment drives it: it asks for the next page near the end.
 */
public interface BaseView2 extends MvpPresenter {
    default void loadMore() {
    }
}
