/*
 * Callbacks a price screen uses to close its dialog and show totals.
 */
package unnamed;

public interface AdsPriceView extends BaseView {
  void hideDialog();

  void showTotalPrice(double total);

  void updatePrice(String time, double total);
}
