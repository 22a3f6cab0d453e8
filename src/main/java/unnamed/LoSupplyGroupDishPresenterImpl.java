package unnamed;

/**
 * The redirect screen's presenter: holds its view and, through BasePresenter, drops the view's
 * subscriptions when the activity is destroyed.
 */
public class LoSupplyGroupDishPresenterImpl extends BasePresenter<LoSupplyGroupDishView> implements LoSupplyGroupDishPresenter {

    public LoSupplyGroupDishPresenterImpl(LoSupplyGroupDishView view) {
        super(view);
    }
}
