/*
 * Part of the stand-in API server (see StubServer): the LoSupply wholesale catalogue, in the two
 * scopes the app asks it in: "cities/{cityId}/supplies/..." (open, before sign-in) and
 * "eateries/{eateryId}/supplies/..." (the signed-in account's eatery). Items ("supplyDishes") belong
 * to groups ("supplyGroups") and industries; "new" is an item flag and "upcoming" a new item whose stock was never added (isAddedStockOnce); search matches
 * the item name. Supply orders (in "orders", seeded from losupply-seed.json or placed through
 * PaymentOrderResource) are read by code; OrderResource cancels them as it does any order.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;
import java.util.function.Predicate;

final class LosupplyResource {
    private LosupplyResource() {
    }

    /** Registers one route in both scopes. */
    private static void both(StubServer server, String method, String path, StubServer.Handler handler) {
        server.open(method, "cities/{cityId}/supplies/" + path, handler);
        server.route(method, "eateries/{eateryId}/supplies/" + path, call -> {
            if (EateryResource.owned(call, "eateryId") != null) handler.handle(call);
        });
    }

    private static JsonArray dishes(Store store, Predicate<JsonObject> test) {
        return store.all("supplyDishes", test);
    }

    private static boolean flag(JsonObject dish, String name) {
        return dish.has(name) && dish.get(name).getAsBoolean();
    }

    /** Coming soon as the app reads it (DishModel.isUpcoming): new, and no stock ever added. */
    private static boolean upcoming(JsonObject dish) {
        return flag(dish, "isNew") && !flag(dish, "isAddedStockOnce");
    }

    private static void one(Call call, JsonObject found, String what) throws IOException {
        if (found == null) call.notFound(what);
        else call.ok(found);
    }

    static void register(StubServer server) {
        Store store = server.store();
        both(server, "GET", "new-items", call -> call.ok(dishes(store, d -> flag(d, "isNew") && !upcoming(d))));
        both(server, "GET", "upcoming-items", call -> call.ok(dishes(store, LosupplyResource::upcoming)));
        both(server, "GET", "dishes", call -> call.ok(dishes(store, d -> true)));
        both(server, "GET", "dishes/{dishId}", call -> {
            JsonObject dish = store.find("supplyDishes", d -> d.get("id").getAsString().equals(call.param("dishId")));
            // The eatery's view-only read (its stock screen's) carries the stock its warehouse holds.
            if (dish != null && call.param("eateryId") != null && "true".equals(call.query("viewOnlyMenu"))) {
                dish = dish.deepCopy();
                dish.add("wallet", StockResource.wallet(store, dish));
            }
            one(call, dish, "mặt hàng " + call.param("dishId"));
        });
        both(server, "GET", "search", call -> {
            String q = call.query("q") == null ? "" : call.query("q").toLowerCase(Locale.ROOT);
            call.ok(dishes(store, d -> d.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)));
        });
        both(server, "GET", "group-dishes/{groupDishId}", call -> one(call, store.find("supplyGroups",
                g -> g.get("id").getAsString().equals(call.param("groupDishId"))), "nhóm hàng " + call.param("groupDishId")));
        both(server, "GET", "group-dishes/{groupDishId}/dishes", call -> {
            JsonObject group = store.find("supplyGroups", g -> g.get("id").getAsString().equals(call.param("groupDishId")));
            if (group == null) {
                call.notFound("nhóm hàng " + call.param("groupDishId"));
                return;
            }
            call.ok(dishes(store, d -> d.get("groupDishId").getAsInt() == group.get("id").getAsInt()));
        });
        both(server, "GET", "group-dishes/{groupDishId}/info", call -> {
            JsonObject group = store.find("supplyGroups", g -> g.get("id").getAsString().equals(call.param("groupDishId")));
            if (group == null) {
                call.notFound("nhóm hàng " + call.param("groupDishId"));
                return;
            }
            JsonObject info = new JsonObject();
            info.add("id", group.get("id"));
            info.addProperty("isHaveNewProduct", dishes(store, d -> d.get("groupDishId").getAsInt() == group.get("id").getAsInt()
                    && d.has("isNew") && d.get("isNew").getAsBoolean()).size() > 0);
            call.ok(info);
        });
        both(server, "GET", "industries", call -> {
            JsonArray industries = new JsonArray();
            for (JsonElement e : store.collection("industries")) {
                JsonObject industry = e.getAsJsonObject().deepCopy();
                int id = industry.get("id").getAsInt();
                industry.add("groupDishes", store.all("supplyGroups", g -> g.get("industryId").getAsInt() == id));
                industries.add(industry);
            }
            call.ok(industries);
        });
        both(server, "GET", "banners", call -> call.ok(store.collection("banners")));
        both(server, "GET", "banners/{bannerId}", call -> one(call, store.find("banners",
                b -> b.get("id").getAsString().equals(call.param("bannerId"))), "banner " + call.param("bannerId")));
        both(server, "GET", "news", call -> call.ok(store.collection("news")));
        server.route("GET", "eateries/{eateryId}/supplies/orders/code:{code}", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            one(call, supplyOrder(store, call.param("code"), eatery.get("id").getAsInt()), "đơn hàng " + call.param("code"));
        });
    }

    private static JsonObject supplyOrder(Store store, String code, int eateryId) {
        return store.find("orders", o -> o.has("code") && o.get("code").getAsString().equals(code)
                && o.get("eateryId").getAsInt() == eateryId);
    }
}
