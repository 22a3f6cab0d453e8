package unnamed;

/**
 * The presenter of the stock tab's industries (InventoryIndustryFragment): loads the industries
 * of the session eatery's stock.
 */
public interface IndustryPresenter extends BaseView2 {

    void reload();
}
