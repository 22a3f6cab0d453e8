/*
 * Names the four authentication actions, each tied by Gson to the string it is written and read
 * as.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum AuthType {

    @SerializedName(value = "login")
    Login,

    @SerializedName(value = "register")
    Register,

    @SerializedName(value = "UpdateInfo")
    UpdateInfo,

    @SerializedName(value = "register_fb")
    RegisterFB
}
