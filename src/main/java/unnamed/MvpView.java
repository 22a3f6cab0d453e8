package unnamed;

/**
 * The view side of a presenter: screens and widgets that a presenter drives.
 */
public interface MvpView {
}
