package unnamed;

/**
 * A presenter that is started with its screen (RedirectActivity's onStart).
 */
public interface ItemView extends BasePresenter2 {
    default void start() {
    }
}
