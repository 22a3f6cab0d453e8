package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * What the stock dish screen asks of its presenter (DishDetailPresenter): the dish given or by
 * id, the eatery's name after a merchant switch, events, another dish chosen, a rating photo
 * opened, the supplier change confirmed.
 */
public interface StockDishPresenter extends BaseView2 {
    void setDish(DishModel dish);

    void setDishId(int dishId, boolean forceRefresh);

    void loadEateryName();

    void loadData();

    void subscribeEvents();

    void onDishSelected(DishModel dish);

    void onRatingImageClick(int position);

    void notifyDishChanged(DishModel dish);
}
