package lozi.loship_merchant.models.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Maps the server's action strings to enum constants through Gson names; for example,
 * "up_ad_section" is read as USE_UP_TURN.
 */
public enum ActionType {
    @SerializedName("buy_up_package")
    PURCHASE_UP_PACKAGE,
    @SerializedName("create_up_package")
    CREATE_UP_PACKAGE,
    @SerializedName("up_ad_section")
    USE_UP_TURN,
    @SerializedName("revert_up_package")
    REVERT_UP_PACKAGE,
    @SerializedName("recover_up_turn_wallet")
    RECOVER_UP_TURN_WALLET
}
