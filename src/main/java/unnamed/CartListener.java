package unnamed;

/**
 * The checkout screen as its rows and its presenter's cart reach it: its note, the cart count
 * and closing.
 */
public interface CartListener {
    void forwardToPresenter(String note);

    void showEmptyBadge();

    void closeView();
}
