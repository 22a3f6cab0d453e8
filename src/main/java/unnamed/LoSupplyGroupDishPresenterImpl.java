package unnamed;

import lozi.loship_merchant.screens.lo_supply_group_dish.LoSupplyGroupDishRedirectActivity;

/**
 * The redirect screen's presenter: holds its view and, through BasePresenter, drops the view's
 * subscriptions when the activity is destroyed.
 */
public class LoSupplyGroupDishPresenterImpl extends BasePresenter<LoSupplyGroupDishRedirectActivity> implements LoSupplyGroupDishPresenter {

    public LoSupplyGroupDishPresenterImpl(LoSupplyGroupDishRedirectActivity view) {
        super(view);
    }
}
