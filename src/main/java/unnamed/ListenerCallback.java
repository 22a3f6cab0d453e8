package unnamed;

/**
 * The listener a DishSelectListener is given.
 */
public class ListenerCallback {
}
