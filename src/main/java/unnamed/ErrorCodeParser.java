package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads the error code the server puts in an HTTP error's body, {"errors": [{"code": ...}]}: the
 * code of the first error. A failure that is no HTTP error, or whose body holds no error, gives 0.
 * The body can be read only once, so each throwable is parsed once.
 */
public final class ErrorCodeParser {
    private ErrorCodeParser() {
    }

    public static int getErrorCode(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return 0;
        }
        Response<?> response = ((HttpException) throwable).response();
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) {
            return 0;
        }
        try {
            JsonElement json = JsonParser.parseString(body.string());
            if (json.isJsonObject()) {
                JsonArray errors = ((JsonObject) json).getAsJsonArray("errors");
                if (errors != null && errors.size() > 0 && errors.get(0).getAsJsonObject().has("code")) {
                    return errors.get(0).getAsJsonObject().get("code").getAsInt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getCode(Throwable throwable) {
        return getErrorCode(throwable);
    }

    public static int parse(Throwable throwable) {
        return getErrorCode(throwable);
    }
}
