/*
 * Screen contract that shows a BankViewModel and handles refresh requests.
 */
package unnamed;

/**
 * Adds two screen callbacks to the base view contract.
 */
public interface ListContract extends BaseView2 {

    void showItems(BankViewModel items);

    void onRefresh();
}
