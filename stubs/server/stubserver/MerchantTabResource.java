/*
 * Part of the stand-in API server (see StubServer): what the merchant tab (MerchantPresenter)
 * reads and changes beyond the eatery itself: its billing bank account, its opening hours (one
 * start/finish slot a row, a weekday without slots is closed) and its avatar (JPEG), served back at
 * avatars/{name}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

final class MerchantTabResource {
    /** The avatars sent, by file name, served at the address answered. */
    private static final java.util.Map<String, byte[]> AVATARS = new java.util.concurrent.ConcurrentHashMap<>();

    private MerchantTabResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "eateries/{id}/billing-bank-account", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject account = ManageResource.bankAccount(store, eatery);
            if (account == null) call.notFound("tài khoản ngân hàng");
            else call.ok(account);
        });
        server.route("GET", "eateries/{id}/operating-time", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) call.ok(operatingTime(eatery));
        });
        server.route("PUT", "eateries/{id}/operating-time", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject body = call.body();
            if (!body.has("operatingTime") || !body.get("operatingTime").isJsonArray()) {
                call.error(400, 400, "Thiếu giờ mở cửa");
                return;
            }
            synchronized (store) {
                eatery.add("operatingTime", body.getAsJsonArray("operatingTime").deepCopy());
            }
            call.ok(operatingTime(eatery));
        });
        server.open("GET", "avatars/{name}", call -> call.send(200, "image/jpeg", AVATARS.get(call.param("name"))));
        server.route("PUT", "eateries/{id}/avatar", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject body = call.body();
            String image = body.has("image") && !body.get("image").isJsonNull() ? body.get("image").getAsString() : "";
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            // A JPEG starts with FF D8; anything else is not a picture.
            if (bytes.length < 2 || (bytes[0] & 0xFF) != 0xFF || (bytes[1] & 0xFF) != 0xD8) {
                call.error(400, 400, "Ảnh không hợp lệ");
                return;
            }
            String avatar = "https://127.0.0.1/avatars/" + eatery.get("id").getAsInt() + "-" + Integer.toHexString(image.hashCode()) + ".jpg";
            synchronized (store) {
                eatery.addProperty("avatar", avatar);
            }
            AVATARS.put(avatar.substring(avatar.lastIndexOf('/') + 1), bytes);
            JsonObject answer = new JsonObject();
            answer.addProperty("avatar", avatar);
            call.ok(answer);
        });
    }

    private static JsonObject operatingTime(JsonObject eatery) {
        JsonObject info = new JsonObject();
        info.add("operatingTime", eatery.has("operatingTime") ? eatery.get("operatingTime").deepCopy() : new JsonArray());
        return info;
    }
}
