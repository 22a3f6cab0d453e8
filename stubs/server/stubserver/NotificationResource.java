/*
 * Part of the stand-in API server (see StubServer): the signed-in account's notifications (listed
 * newest first, counted while unseen, all marked seen at once) and the push tokens its devices
 * register.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NotificationResource {
    private NotificationResource() {
    }

    private static JsonArray mine(Call call) {
        int accountId = call.user().get("id").getAsInt();
        JsonArray all = call.store().all("notifications", n -> n.get("accountId").getAsInt() == accountId);
        JsonArray newestFirst = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newestFirst.add(all.get(i));
        return newestFirst;
    }

    private static JsonObject unseen(Call call) {
        int count = 0;
        for (JsonElement n : mine(call)) {
            if (!n.getAsJsonObject().get("seen").getAsBoolean()) count++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("unseen", count);
        return result;
    }

    static void register(StubServer server) {
        server.route("GET", "users/me/notifications", call -> call.ok(mine(call)));
        server.route("GET", "users/me/notifications/unseen/count", call -> call.ok(unseen(call)));
        server.route("PUT", "users/me/notifications/seen", call -> {
            synchronized (call.store()) {
                for (JsonElement n : mine(call)) n.getAsJsonObject().addProperty("seen", true);
            }
            call.ok(unseen(call));
        });
        server.route("POST", "users/me/devices", call -> {
            JsonObject body = call.body();
            if (!body.has("token") || body.get("token").getAsString().isEmpty()) {
                call.error(400, 400, "Thiếu token");
                return;
            }
            JsonObject device = new JsonObject();
            device.addProperty("accountId", call.user().get("id").getAsInt());
            device.add("token", body.get("token"));
            device.add("deviceId", body.get("deviceId"));
            call.ok(call.store().insert("devices", device));
        });
    }
}
