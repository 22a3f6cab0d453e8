/*
 * Callback interface notified with an Item when it changes.
 */
package unnamed;

public interface ItemListener3 {
   void onChange(Item item);
}
