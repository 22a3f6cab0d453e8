package unnamed;

/**
 * Told when a list is scrolled past its start or past its end (the scroll could not be consumed
 * in full); XGridLayoutManager reports it.
 */
public interface OverScrollListener {
    void onOverScrollStart();

    void onOverScrollEnd();
}
