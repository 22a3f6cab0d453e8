package unnamed;

/**
 * The view side of a presenter contract; each contract adds the calls its presenter makes.
 */
public interface BasePresenterView extends BaseView2 {
}
