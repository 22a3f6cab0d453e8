package unnamed;

public class ItemPresenter extends BasePresenter<ItemView> {
    public ItemPresenter(ItemView view) {
        super(view);
    }
    /**
     * The loaded value is ignored; any success opens the edit menu.
     */
    private void onItemLoaded(int eateryId, Object object) throws Exception {
        view.showEditMenu(eateryId);
    }

    private void onItemError(Throwable t) throws Exception{
        t.printStackTrace();
        view.showEditMenuError();
    }

    /**
     * Success goes to onItemLoaded, failure to onItemError.
     */
    public void requestItem(int eateryId) {
        subscribe(ApiClient2.createService(EateryService.class)
            .canEditMenu(eateryId), o -> onItemLoaded(eateryId, o), t -> onItemError(t));
    }
}
