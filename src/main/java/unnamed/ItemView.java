package unnamed;

/**
 * Marker interface; adds no members to BasePresenter2.
 */
public interface ItemView extends BasePresenter2 {
    /** Called as the screen starts; a presenter with nothing to start keeps this. */
    default void start() {
    }
}
