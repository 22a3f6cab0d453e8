/*
 * Part of the stand-in API server (see StubServer): the merchant's own settings of one eatery of
 * the signed-in account (settings and profile screens).
 *
 *   PUT users/me/eateries/{eatery_id}/configs/nice-eatery  {"isDisable": bool}: hides or shows the
 *       eatery in the "nice eatery" list; answers the eatery
 *   PUT users/me/eateries/{eatery_id}/username             {"username": ..}: a username another
 *       eatery holds, or one that is not 3-30 letters, digits, dots or underscores, answers 400
 */
package stubserver;

import com.google.gson.JsonObject;

final class MerchantResource {
    private MerchantResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("PUT", "users/me/eateries/{eatery_id}/configs/nice-eatery", call -> {
            JsonObject eatery = EateryResource.owned(call, "eatery_id");
            if (eatery == null) return;
            JsonObject body = call.body();
            if (!body.has("isDisable")) {
                call.error(400, 400, "Thiếu isDisable");
                return;
            }
            eatery.addProperty("isNiceDisable", body.get("isDisable").getAsBoolean());
            call.ok(eatery);
        });
        server.route("PUT", "users/me/eateries/{eatery_id}/username", call -> {
            JsonObject eatery = EateryResource.owned(call, "eatery_id");
            if (eatery == null) return;
            String username = call.body().has("username") ? call.body().get("username").getAsString() : "";
            if (!username.matches("[A-Za-z0-9._]{3,30}")) {
                call.error(400, 400101, "Tên không hợp lệ");
                return;
            }
            JsonObject holder = store.find("eateries", e -> e.has("username")
                    && e.get("username").getAsString().equalsIgnoreCase(username) && e.get("id").getAsInt() != eatery.get("id").getAsInt());
            if (holder != null) {
                call.error(400, 400102, "Tên đã có cửa hàng dùng");
                return;
            }
            eatery.addProperty("username", username);
            call.ok(new JsonObject());
        });
    }
}
