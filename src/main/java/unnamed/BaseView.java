package unnamed;

/**
 * A list screen's loading, empty and reload states, as a presenter drives them.
 */
public interface BaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showEmpty() {
    }

    default void reload() {
    }

    default void removeLoadingItem() {
    }
}
