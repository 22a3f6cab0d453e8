/*
 * Profile states Gson reads from JSON; "not_verified" maps to NotVerify and "inactive" to
 * InActive.
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ProfileStatus implements Serializable{
    @SerializedName("active") Active,
    @SerializedName("inactive") InActive,
    @SerializedName("not_verified") NotVerify
}
