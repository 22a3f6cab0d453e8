package lozi.loship_merchant.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * One error of a refused request (ErrorResponse): the server's error code and its message.
 */
public class Errors {
    @SerializedName("code")
    public int errorCode;
    public String message;
}
