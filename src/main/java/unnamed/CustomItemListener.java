package unnamed;

import lozi.loship_merchant.models.menu.CustomModel;

/**
 * What a custom row of a dish reports: open it, add an option to it, sell it or not, and the
 * notice of a hidden custom.
 */
public interface CustomItemListener {
    void onCustomOptionRemovedFromCustom(CustomModel customModel);

    void onCustomRemovedFromList(CustomModel customModel);

    void onCustomStatusChanged(CustomModel customModel, boolean isAvailable);

    void showEditHiddenCustom(CustomModel customModel);
}
