package unnamed;

/**
 * The handler CommandQueue starts with: it answers no event.
 */
public class DefaultEventObserver implements EventObserver {
}
