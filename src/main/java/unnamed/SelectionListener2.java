/*
 * Single-method listener that is handed a BankViewModel through onSelected.
 */
package unnamed;

public interface SelectionListener2 {

  void onSelected(BankViewModel bankViewModel);
}
