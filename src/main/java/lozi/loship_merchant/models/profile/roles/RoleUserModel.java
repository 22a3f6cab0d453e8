/*
 * Lists two warehouse manager roles; Gson maps each JSON string to its constant and yields null
 * for a string matching neither.
 */
package lozi.loship_merchant.models.profile.roles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum RoleUserModel implements Serializable {
    @SerializedName("losupply_warehouse_manager") LOSUPPLY_WAREHOUSE_MANAGER,
    @SerializedName("lox_warehouse_manager") LOX_WAREHOUSE_MANAGER
}
