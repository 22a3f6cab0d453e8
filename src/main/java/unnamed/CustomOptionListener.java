/*
 * Declares three callbacks, each passing a custom group and one of its options, for an option
 * being toggled, clicked or removed.
 */
package unnamed;

import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;

public interface CustomOptionListener {
   void onOptionChanged(CustomModel custom, CustomOptionModel option, boolean selected);

   void onOptionClick(CustomModel custom, CustomOptionModel option);

   void onOptionRemoved(CustomModel custom, CustomOptionModel option);
}
