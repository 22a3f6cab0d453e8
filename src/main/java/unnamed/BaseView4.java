package unnamed;

/**
 * A screen driven by a BasePresenter4 (the sign-in screens' views extend it); the presenter holds
 * it from its constructor until onDestroy.
 */
public interface BaseView4 {
}
