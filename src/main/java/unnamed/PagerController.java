package unnamed;

/**
 * Tells PagerGate whether paging is enabled.
 */
public interface PagerController {
    boolean isPagingEnabled();
}
