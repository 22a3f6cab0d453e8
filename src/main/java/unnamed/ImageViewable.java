package unnamed;

/**
 * An item PlayerControlListener is told was clicked.
 */
public interface ImageViewable {
}
