/*
 * Part of the stand-in API server (see StubServer): the LoSupply catalogue a merchant buys from.
 * Seeded from stubs/server/losupply-seed.json (industries, group dishes, supply items, events,
 * banners, ratings, news, suppliers). Every list is answered in two scopes, as the app's own URLs
 * show ("cities/{cityId}/supplies/ratings?limit=1", "eateries/{id}/supplies/search?q=..."):
 * cities/{cityId}/supplies/... for a visitor before login (no token), and eateries/{id}/supplies/...
 * for the signed-in account's eatery (the eatery's city decides what is sold there).
 *
 *   GET  {scope}/supplies/industries                      industries with their group dishes
 *   GET  {scope}/supplies/banners, .../banners/{bannerId}  banners; one banner
 *   GET  {scope}/supplies/dishes/new | upcoming | recommended | required-quantity
 *   GET  eateries/{id}/supplies/dishes/purchased           items this eatery bought before
 *   GET  {scope}/supplies/dishes/{dishId}                  one item (404 when unknown or not sold here)
 *   GET  {scope}/supplies/group-dishes/{groupDishId}       a group with its items
 *   GET  {scope}/supplies/group-dishes/{groupDishId}/dishes
 *   GET  {scope}/supplies/events/{eventId}/dishes          the items of a banner's event
 *   GET  {scope}/supplies/search?q=&limit=                 items whose name holds q (accents ignored)
 *   GET  {scope}/supplies/ratings?limit=                   newest ratings first
 *   GET  {scope}/supplies/menu-supply-item/partial-dishes/{dishId}/rating   ratings of one item
 *   GET  {scope}/supplies/news
 *   POST eateries/{id}/supplies/dishes/{dishId}/ratings    {"rating": "recommended"|"not_recommended", "content": ..}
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
import java.text.Normalizer;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class LoSupplyResource {
    private LoSupplyResource() {
    }

    /** A list answer of one scope: the city whose catalogue it reads, or null after an answer. */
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
        both(server, "GET", "supplies/industries", (call, city, eatery) -> {
            JsonArray out = new JsonArray();
            for (JsonElement i : store.all("supplyIndustries", o -> inCity(o, city))) {
                JsonObject industry = i.getAsJsonObject().deepCopy();
                JsonArray groups = new JsonArray();
                for (JsonElement g : store.all("supplyGroupDishes", o -> o.get("industryId").getAsInt() == industry.get("id").getAsInt())) {
                    JsonObject group = g.getAsJsonObject().deepCopy();
                    if (!dishes(store, city, eatery, d -> d.get("groupDishId").getAsInt() == group.get("id").getAsInt()).isEmpty()) {
                        groups.add(group);
                    }
                }
                industry.add("groupDishes", groups);
                out.add(industry);
            }
            call.ok(out);
        });
        both(server, "GET", "supplies/banners", (call, city, eatery) ->
                call.ok(store.all("supplyBanners", o -> inCity(o, city))));
        both(server, "GET", "supplies/banners/{bannerId}", (call, city, eatery) -> {
            JsonObject banner = store.find("supplyBanners", o -> o.get("id").getAsString().equals(call.param("bannerId")) && inCity(o, city));
            if (banner == null) call.notFound("banner " + call.param("bannerId"));
            else call.ok(banner);
        });
        both(server, "GET", "supplies/dishes/new", (call, city, eatery) ->
                call.ok(dishes(store, city, eatery, d -> flag(d, "isNew"))));
        both(server, "GET", "supplies/dishes/upcoming", (call, city, eatery) ->
                call.ok(dishes(store, city, eatery, d -> flag(d, "upcoming"))));
        both(server, "GET", "supplies/dishes/recommended", (call, city, eatery) ->
                call.ok(dishes(store, city, eatery, d -> flag(d, "recommended"))));
        both(server, "GET", "supplies/dishes/required-quantity", (call, city, eatery) ->
                call.ok(dishes(store, city, eatery, d -> d.get("requiredQuantity").getAsInt() > 0)));
        server.route("GET", "eateries/{id}/supplies/dishes/purchased", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            call.ok(dishes(store, eatery.get("cityId").getAsInt(), eatery, d -> holds(d.getAsJsonArray("purchasedBy"), eateryId)));
        });
        both(server, "GET", "supplies/dishes/{dishId}", (call, city, eatery) -> {
            JsonArray found = dishes(store, city, eatery, d -> d.get("id").getAsString().equals(call.param("dishId")));
            if (found.isEmpty()) call.notFound("sản phẩm " + call.param("dishId"));
            else call.ok(found.get(0));
        });
        both(server, "GET", "supplies/group-dishes/{groupDishId}", (call, city, eatery) -> {
            JsonObject group = store.find("supplyGroupDishes", o -> o.get("id").getAsString().equals(call.param("groupDishId")));
            if (group == null) {
                call.notFound("nhóm " + call.param("groupDishId"));
                return;
            }
            JsonObject out = group.deepCopy();
            out.add("dishes", dishes(store, city, eatery, d -> d.get("groupDishId").getAsInt() == group.get("id").getAsInt()));
            call.ok(out);
        });
        both(server, "GET", "supplies/group-dishes/{groupDishId}/dishes", (call, city, eatery) ->
                call.ok(dishes(store, city, eatery, d -> d.get("groupDishId").getAsString().equals(call.param("groupDishId")))));
        both(server, "GET", "supplies/events/{eventId}/dishes", (call, city, eatery) -> {
            JsonObject event = store.find("supplyEvents", o -> o.get("id").getAsString().equals(call.param("eventId")));
            if (event == null) call.notFound("sự kiện " + call.param("eventId"));
            else call.ok(dishes(store, city, eatery, d -> holds(event.getAsJsonArray("dishIds"), d.get("id").getAsInt())));
        });
        both(server, "GET", "supplies/search", (call, city, eatery) -> {
            String q = call.query("q");
            if (q == null || q.trim().isEmpty()) {
                call.error(400, 400, "Thiếu từ khoá tìm kiếm");
                return;
            }
            String needle = fold(q.trim());
            call.ok(limit(dishes(store, city, eatery, d -> fold(d.get("name").getAsString()).contains(needle)), call));
        });
        both(server, "GET", "supplies/ratings", (call, city, eatery) ->
                call.ok(limit(ratings(store, city, o -> true), call)));
        both(server, "GET", "supplies/menu-supply-item/partial-dishes/{dishId}/rating", (call, city, eatery) ->
                call.ok(limit(ratings(store, city, o -> o.get("dishId").getAsString().equals(call.param("dishId"))), call)));
        both(server, "GET", "supplies/news", (call, city, eatery) -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : store.all("supplyNews", o -> inCity(o, city))) {
                JsonObject news = n.getAsJsonObject();
                JsonArray dish = dishes(store, city, eatery, d -> d.get("id").getAsInt() == news.get("dishId").getAsInt());
                if (dish.isEmpty()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("type", news.get("type").getAsString());
                item.add("dish", dish.get(0));
                item.add("eatery", store.byId("supplySuppliers", dish.get(0).getAsJsonObject().get("eateryId").getAsInt()));
                out.add(item);
            }
            call.ok(out);
        });
        server.route("POST", "eateries/{id}/supplies/dishes/{dishId}/ratings", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject body = call.body();
            String rating = body.has("rating") ? body.get("rating").getAsString() : "";
            String content = body.has("content") ? body.get("content").getAsString().trim() : "";
            if (!rating.equals("recommended") && !rating.equals("not_recommended")) {
                call.error(400, 400, "Đánh giá không hợp lệ");
                return;
            }
            if (content.isEmpty()) {
                call.error(400, 400, "Vui lòng nhập nhận xét");
                return;
            }
            int eateryId = eatery.get("id").getAsInt();
            if (dishes(store, eatery.get("cityId").getAsInt(), eatery, d -> d.get("id").getAsString().equals(call.param("dishId"))
                    && holds(d.getAsJsonArray("purchasedBy"), eateryId)).isEmpty()) {
                call.error(403, 403, "Chỉ đánh giá được sản phẩm đã mua");
                return;
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("dishId", Integer.parseInt(call.param("dishId")));
            saved.addProperty("eateryId", eateryId);
            saved.addProperty("rating", rating);
            saved.addProperty("review", content);
            saved.addProperty("content", content);
            saved.addProperty("createdAt", OffsetDateTime.now(java.time.ZoneOffset.ofHours(7)).toString());
            saved.add("photos", body.has("photos") ? body.get("photos") : new JsonArray());
            saved.addProperty("cityId", eatery.get("cityId").getAsInt());
            call.ok(store.insert("supplyRatings", saved));
        });
    }

    /** Registers the route under both scopes: open for a city, behind the token for an owned eatery. */
    private static void both(StubServer server, String method, String path, ScopedHandler handler) {
        server.open(method, "cities/{cityId}/" + path, call -> handler.handle(call, call.intParam("cityId"), null));
        server.route(method, "eateries/{id}/" + path, call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) handler.handle(call, eatery.get("cityId").getAsInt(), eatery);
        });
    }

    private static boolean inCity(JsonObject o, int cityId) {
        return holds(o.getAsJsonArray("cityIds"), cityId);
    }

    private static boolean holds(JsonArray ids, int id) {
        if (ids == null) return false;
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    /**
     * The items sold in the city that pass the test, each with its group and, for an eatery, the
     * date it last bought it.
     */
    private static JsonArray dishes(Store store, int cityId, JsonObject eatery, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("supplyDishes", o -> inCity(o, cityId) && test.test(o))) {
            JsonObject dish = e.getAsJsonObject().deepCopy();
            dish.remove("purchasedBy");
            dish.remove("cityIds");
            dish.add("groupDish", store.byId("supplyGroupDishes", dish.get("groupDishId").getAsInt()));
            if (eatery != null && holds(e.getAsJsonObject().getAsJsonArray("purchasedBy"), eatery.get("id").getAsInt())) {
                dish.addProperty("lastPurchasedAt", "2026-12-01T08:00:00+07:00");
            }
            out.add(dish);
        }
        return out;
    }

    /** Ratings of the city, newest first, each with the rating eatery's name. */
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
            list.add(rating);
        }
        list.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The first ?limit= entries (all when absent). */
    private static JsonArray limit(JsonArray items, Call call) {
        String limit = call.query("limit");
        if (limit == null) return items;
        int n = Integer.parseInt(limit);
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size() && i < n; i++) out.add(items.get(i));
        return out;
    }

    /** Lower case without Vietnamese accents, so "ca phe" finds "Cà phê". */
    private static String fold(String s) {
        String d = Normalizer.normalize(s.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD);
        return d.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
