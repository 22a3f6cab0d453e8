/*
 * Part of the stand-in API server (see StubServer): the merchant's own settings of one eatery of
 * the signed-in account (settings and profile screens).
 *
 *   PUT users/me/eateries/{eatery_id}/configs/nice-eatery  {"isDisable": bool}: hides or shows the
 *       eatery in the "nice eatery" list; answers the eatery
 *   PUT users/me/eateries/{eatery_id}/close                {"closed": bool}: closes the eatery for orders
 *       or opens it again
 *   PUT users/me/eateries/{eatery_id}/username             {"username": ..}: a username another
 *       eatery holds, or one that is not 3-30 letters, digits, dots or underscores, answers 400
 *   GET  configs/referral                                  the referral programme (merchant-seed.json)
 *   POST eateries/{id}/referral-code                       the eatery's referral code, made on the
 *       first call from its username and id, the same on later calls
 *   GET  eateries/{id}/reviews?rating=&limit=               the eatery's reviews (merchant-seed.json),
 *       all or only the recommended / not_recommended ones
 *   GET  cities/{cityId}                                   the city's districts (merchant-seed.json), as
 *       the merchant details form loads them
 * and withCategories, which EateryResource's PUT eateries/{id} applies to a body of category ids.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.Locale;

final class MerchantResource {
    private MerchantResource() {
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.merchant.seed",
                "stubs/server/merchant-seed.json")), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject referralConfig = seed.getAsJsonObject("referralConfig");
        server.route("GET", "configs/referral", call -> call.ok(referralConfig));
        for (com.google.gson.JsonElement d : seed.getAsJsonArray("districts")) store.collection("districts").add(d);
        server.route("GET", "cities/{cityId}", call -> {
            int cityId = call.intParam("cityId");
            call.ok(store.all("districts", d -> d.getAsJsonObject("city").get("id").getAsInt() == cityId));
        });
        // Reviews: each eatery's counts of recommending and not recommending reviews go on the
        // eatery itself (its "review"), the reviews are listed newest first, filtered by rating.
        for (com.google.gson.JsonElement r : seed.getAsJsonArray("reviews")) store.collection("reviews").add(r);
        for (com.google.gson.JsonElement e : store.collection("eateries")) {
            JsonObject eatery = e.getAsJsonObject();
            eatery.add("review", reviewCounts(store, eatery.get("id").getAsInt()));
        }
        server.route("GET", "eateries/{id}/reviews", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            String rating = call.query("rating");
            String wanted = "recommended".equals(rating) ? "RECOMMEND" : "not_recommended".equals(rating) ? "NOT_RECOMMEND" : null;
            String limit = call.query("limit");
            int max = limit == null || limit.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(limit);
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement r : store.all("reviews", r -> r.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                    && (wanted == null || wanted.equals(r.get("rating").getAsString())))) {
                if (out.size() < max) out.add(r);
            }
            call.ok(out);
        });
        server.route("POST", "eateries/{id}/referral-code", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            JsonObject code = store.find("referralCodes", c -> c.get("eateryId").getAsInt() == eateryId);
            if (code == null) {
                String name = eatery.get("username").getAsString().replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
                code = new JsonObject();
                code.addProperty("eateryId", eateryId);
                code.addProperty("code", name.substring(0, Math.min(6, name.length())) + eateryId);
                code.addProperty("createdAt", OffsetDateTime.now().toString());
                code = store.insert("referralCodes", code);
            }
            call.ok(code);
        });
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
        server.route("PUT", "users/me/eateries/{eatery_id}/close", call -> {
            JsonObject eatery = EateryResource.owned(call, "eatery_id");
            if (eatery == null) return;
            JsonObject body = call.body();
            if (!body.has("closed")) {
                call.error(400, 400, "Thiếu closed");
                return;
            }
            eatery.addProperty("closed", body.get("closed").getAsBoolean());
            call.ok(new JsonObject());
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

    /** The eatery's counts of recommending and not recommending reviews: its "review". */
    static JsonObject reviewCounts(Store store, int id) {
        JsonObject counts = new JsonObject();
        counts.addProperty("recommended", store.all("reviews", r -> r.get("eateryId").getAsInt() == id
                && "RECOMMEND".equals(r.get("rating").getAsString())).size());
        counts.addProperty("notRecommended", store.all("reviews", r -> r.get("eateryId").getAsInt() == id
                && "NOT_RECOMMEND".equals(r.get("rating").getAsString())).size());
        return counts;
    }

    /**
     * PUT eateries/{id} with {"categories": [ids]} (the profile's category picker): the ids become
     * the services' category objects, as GET eateries/{id} answers them; null when an id names no
     * category. A body without category ids passes as it is.
     */
    static JsonObject withCategories(Store store, JsonObject body) {
        if (!body.has("categories") || !body.get("categories").isJsonArray()) return body;
        com.google.gson.JsonArray objects = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement id : body.getAsJsonArray("categories")) {
            if (!id.isJsonPrimitive()) return body;
            JsonObject category = store.find("serviceCategories", c -> c.get("id").getAsInt() == id.getAsInt());
            if (category == null) return null;
            JsonObject shown = new JsonObject();
            for (String field : new String[] {"id", "slug", "value"}) shown.add(field, category.get(field));
            objects.add(shown);
        }
        JsonObject changes = body.deepCopy();
        changes.add("categories", objects);
        return changes;
    }
}
