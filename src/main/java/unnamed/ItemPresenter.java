/*
 * Presenter that calls canEditMenu on the eatery service for one eatery and then shows that
 * eatery's group dish collection on success, or an auth error on failure. The success value is
 * ignored; only the eateryId captured at request time is passed on.
 */
package unnamed;

public class ItemPresenter extends BasePresenter<MenuToolView> {
    public ItemPresenter(MenuToolView view) {
        super(view);
    }
    private void onItemLoaded(int eateryId, Object object) throws Exception {
        view.showGroupDishCollection(eateryId);
    }

    private void onItemError(Throwable t) throws Exception{
        t.printStackTrace();
        view.showAuthError();
    }

    public void requestItem(int eateryId) {
        subscribe(ApiClient2.createService(EateryService.class)
            .canEditMenu(eateryId), o -> onItemLoaded(eateryId, o), t -> onItemError(t));
    }
}
