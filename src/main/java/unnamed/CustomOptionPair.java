package unnamed;

import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;

/**
 * The value of a custom option event: the option and the custom it belongs to.
 */
public class CustomOptionPair {
    private final CustomModel custom;
    private final CustomOptionModel customOption;

    public CustomOptionPair(CustomModel custom, CustomOptionModel customOption) {
        this.custom = custom;
        this.customOption = customOption;
    }

    public CustomModel getCustom() {
        return custom;
    }

    public CustomOptionModel getCustomOption() {
        return customOption;
    }
}
