package unnamed;

/**
 * The home presenter's loads beyond what the screen calls directly.
 */
public interface HomeContract extends IHomePresenter {
    void loadContract();

    void loadEatery();
}
