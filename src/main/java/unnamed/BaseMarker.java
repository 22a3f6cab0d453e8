package unnamed;

/**
 * The marker interface ValueMarker extends.
 */
public interface BaseMarker {
}
