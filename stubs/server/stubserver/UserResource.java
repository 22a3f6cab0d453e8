/*
 * Part of the stand-in API server (see StubServer): the signed-in account (users/me, users/{id})
 * and the eateries it owns (users/{id}/eateries, users/me/eateries, users/me/owned-eateries), and its
 * merchant info (users/me/merchant-info: the first-order promotion of its eateries, if any).
 */
package stubserver;

import com.google.gson.JsonObject;

final class UserResource {
    private UserResource() {
    }

    /** The account as the app's ProfileModel reads it, without its password. */
    static JsonObject profile(JsonObject account) {
        JsonObject profile = account.deepCopy();
        profile.remove("password");
        // The personal part (ProfileInfoModel) carries the phone with its country code.
        if (profile.has("profile") && profile.has("countryCode")) {
            profile.getAsJsonObject("profile").add("countryCode", profile.get("countryCode"));
        }
        return profile;
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "users/me", call -> call.ok(profile(call.user())));
        server.route("GET", "users/me/merchant-info", call -> {
            // The platform's first-order promotion of the account's eateries (null when none has one).
            java.util.List<Integer> mine = store.eateryIdsOf(call.user());
            JsonObject info = new JsonObject();
            info.add("firstTimesOrderLoshipPromotion", store.find("promotions", p -> mine.contains(p.get("eateryId").getAsInt())
                    && p.has("isFirstTimesOrderPromotion") && p.get("isFirstTimesOrderPromotion").getAsBoolean()));
            call.ok(info);
        });
        StubServer.Handler ownEateries = call -> {
            int owner = call.user().get("id").getAsInt();
            call.ok(store.all("eateries", e -> e.get("ownerId").getAsInt() == owner));
        };
        server.route("GET", "users/me/eateries", ownEateries);
        server.route("GET", "users/me/owned-eateries", ownEateries);
        server.route("GET", "users/{userId}/eateries", call -> {
            if (!call.param("userId").equals(call.user().get("id").getAsString())) {
                call.error(403, 403, "Không có quyền xem cửa hàng của tài khoản khác");
                return;
            }
            ownEateries.handle(call);
        });
        server.route("GET", "users/{userId}", call -> {
            JsonObject account = store.find("accounts", a -> a.get("id").getAsString().equals(call.param("userId")));
            if (account == null) call.notFound("người dùng " + call.param("userId"));
            else call.ok(profile(account));
        });
    }
}
