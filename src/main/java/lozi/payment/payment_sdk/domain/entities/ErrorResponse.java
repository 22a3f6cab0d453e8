/*
 * Holds one API error with a code and a message, and turns a JSON error body into an array of such
 * errors.
 */
package lozi.payment.payment_sdk.domain.entities;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

    public int code;
    public String message;

    /**
     * Returns null for null or empty input and when Gson yields no object. Otherwise it returns
     * the errors carried by the parsed BaseResponse.
     */
    public static ErrorResponse[] parse(String data) {
        if (TextUtils.isEmpty(data)) return null;
        BaseResponse baseResponse = new Gson().fromJson(data, BaseResponse.class);
        if (baseResponse != null)
            return baseResponse.getErrors();
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
