/*
 * Part of the stand-in API server (see StubServer): the LoSupply calls beside the catalogue that
 * LosupplyResource answers. Ratings, events and purchases are seeded from
 * stubs/server/losupply-seed.json; the items are seed.json's "supplyDishes". Lists are answered in
 * the app's two scopes, cities/{cityId}/supplies/... (before login, no token) and
 * eateries/{eateryId}/supplies/... (the signed-in account's eatery, whose city counts):
 *
 *   GET  {scope}/supplies/ratings?limit=                   newest ratings first (RatingsPresenter, the LoSupply tab)
 *   GET  {scope}/supplies/menu-supply-item/partial-dishes/{dishId}/rating   ratings of one item
 *   GET  {scope}/supplies/events/{eventId}/dishes          the items of a banner's event
 *   GET  eateries/{eateryId}/supplies/menu-dishes          items the eatery bought, with the date
 *   GET  eateries/{eateryId}/supplies/eatery-dishes        items of the groups it buys from, not yet bought
 *   POST supplies/orders/code:{code}/rating                {"rating": "recommended"|"not_recommended",
 *                                                          "content": .., "photos": [..]} for a done order; as the app,
 *                                                          a recommendation may go without content
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class LoSupplyRatingsResource {
    private LoSupplyRatingsResource() {
    }

    /** A call in one scope: the city whose ratings count, and the eatery (null for a city). */
    private interface ScopedHandler {
        void handle(Call call, int cityId, JsonObject eatery) throws IOException;
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.losupply.seed",
                "stubs/server/losupply-seed.json")), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) store.collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        both(server, "supplies/ratings", (call, city, eatery) ->
                limit(ratings(store, city, o -> true), call));
        both(server, "supplies/menu-supply-item/partial-dishes/{dishId}/rating", (call, city, eatery) ->
                limit(ratings(store, city, o -> o.get("dishId").getAsString().equals(call.param("dishId"))), call));
        both(server, "supplies/events/{eventId}/dishes", (call, city, eatery) -> {
            JsonObject event = store.find("supplyEvents", o -> o.get("id").getAsString().equals(call.param("eventId")));
            if (event == null) {
                call.notFound("sự kiện " + call.param("eventId"));
                return;
            }
            Set<Integer> ids = ints(event.getAsJsonArray("dishIds"));
            call.ok(store.all("supplyDishes", d -> ids.contains(d.get("id").getAsInt())));
        });
        server.route("GET", "eateries/{eateryId}/supplies/menu-dishes", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonArray out = new JsonArray();
            for (JsonElement p : store.all("supplyPurchases", o -> o.get("eateryId").getAsInt() == eatery.get("id").getAsInt())) {
                JsonObject dish = store.byId("supplyDishes", p.getAsJsonObject().get("dishId").getAsInt());
                if (dish == null) continue;
                JsonObject bought = dish.deepCopy();
                bought.add("lastPurchasedAt", p.getAsJsonObject().get("lastPurchasedAt"));
                out.add(bought);
            }
            call.ok(out);
        });
        server.route("GET", "eateries/{eateryId}/supplies/eatery-dishes", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            Set<Integer> bought = new HashSet<>();
            Set<Integer> groups = new HashSet<>();
            for (JsonElement p : store.all("supplyPurchases", o -> o.get("eateryId").getAsInt() == eatery.get("id").getAsInt())) {
                JsonObject dish = store.byId("supplyDishes", p.getAsJsonObject().get("dishId").getAsInt());
                if (dish == null) continue;
                bought.add(dish.get("id").getAsInt());
                groups.add(dish.get("groupDishId").getAsInt());
            }
            call.ok(store.all("supplyDishes", d -> groups.contains(d.get("groupDishId").getAsInt())
                    && !bought.contains(d.get("id").getAsInt())));
        });
        server.route("POST", "supplies/orders/code:{code}/rating", call -> {
            List<Integer> own = store.eateryIdsOf(call.user());
            JsonObject order = store.find("orders", o -> o.has("code") && o.get("code").getAsString().equals(call.param("code"))
                    && own.contains(PaymentOrderResource.buyerOf(o)));
            if (order == null) {
                call.notFound("đơn hàng " + call.param("code"));
                return;
            }
            JsonObject body = call.body();
            String rating = body.has("rating") ? body.get("rating").getAsString() : "";
            String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString().trim() : "";
            if (!"done".equals(order.get("status").getAsString())) {
                call.error(400, 400, "Chỉ đánh giá được đơn đã giao");
            } else if (!rating.equals("recommended") && !rating.equals("not_recommended")) {
                call.error(400, 400, "Đánh giá không hợp lệ");
            } else if (content.isEmpty() && !rating.equals("recommended")) {
                call.error(400, 400, "Vui lòng nhập nhận xét");
            } else {
                JsonObject eatery = store.byId("eateries", PaymentOrderResource.buyerOf(order));
                JsonObject saved = new JsonObject();
                saved.addProperty("orderCode", order.get("code").getAsString());
                saved.addProperty("dishId", firstLineDish(order));
                saved.addProperty("eateryId", eatery.get("id").getAsInt());
                saved.addProperty("cityId", eatery.get("cityId").getAsInt());
                saved.addProperty("rating", rating);
                saved.addProperty("content", content);
                saved.add("photos", body.has("photos") && body.get("photos").isJsonArray() ? body.get("photos") : new JsonArray());
                saved.addProperty("createdAt", PaymentOrderResource.ISO.format(java.time.Instant.now()));
                store.collection("supplyRatings").add(saved);
                // The order carries its rating: its detail's rating row shows it.
                JsonObject shown = saved.deepCopy();
                shown.add("updatedAt", saved.get("createdAt"));
                order.add("merchantRating", shown);
                call.ok(saved);
            }
        });
    }

    /** Registers the GET in both scopes: open for a city, behind the token for an owned eatery. */
    private static void both(StubServer server, String path, ScopedHandler handler) {
        server.open("GET", "cities/{cityId}/" + path, call -> handler.handle(call, call.intParam("cityId"), null));
        server.route("GET", "eateries/{eateryId}/" + path, call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) handler.handle(call, eatery.get("cityId").getAsInt(), eatery);
        });
    }

    private static Set<Integer> ints(JsonArray array) {
        Set<Integer> out = new HashSet<>();
        if (array != null) array.forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    private static int firstLineDish(JsonObject order) {
        JsonArray lines = order.getAsJsonArray("lines");
        return lines == null || lines.size() == 0 ? 0 : lines.get(0).getAsJsonObject().get("dishId").getAsInt();
    }

    /** Ratings of the city, newest first, each with the rating eatery (id and name) and its item. */
    private static JsonArray ratings(Store store, int cityId, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.all("supplyRatings", o -> o.get("cityId").getAsInt() == cityId && test.test(o))) {
            JsonObject rating = e.getAsJsonObject().deepCopy();
            JsonObject by = store.byId("eateries", rating.get("eateryId").getAsInt());
            JsonObject eatery = new JsonObject();
            eatery.addProperty("id", rating.get("eateryId").getAsInt());
            if (by != null) eatery.add("name", by.get("name"));
            rating.add("eatery", eatery);
            rating.add("createdBy", eatery);
            rating.add("review", rating.get("content"));
            list.add(rating);
        }
        list.sort((a, b) -> OffsetDateTime.parse(b.get("createdAt").getAsString())
                .compareTo(OffsetDateTime.parse(a.get("createdAt").getAsString())));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** Answers the first ?limit= entries (all when absent), with the count of all as the total. */
    private static void limit(JsonArray items, Call call) throws IOException {
        String limit = call.query("limit");
        int n = limit == null ? items.size() : Integer.parseInt(limit);
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size() && i < n; i++) out.add(items.get(i));
        call.ok(out, items.size());
    }
}
