package unnamed;

/**
 * What the username screen (EditUsernameFragment) asks of its presenter: check each typed name,
 * save the one confirmed.
 */
public interface EditUsernamePresenter extends MvpPresenter {
    void validateUsername(String username);

    void saveUsername(String username);
}
