package unnamed;

/**
 * The menu tool screen: shows the eatery's menu once editing it is allowed, or the auth error.
 */
public interface MenuToolView {
    void showGroupDishCollection(int eateryId);

    void showAuthError();
}
