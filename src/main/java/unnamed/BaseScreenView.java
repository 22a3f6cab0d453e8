package unnamed;

/**
 * The screen view ForegroundView extends.
 */
public interface BaseScreenView {
}
