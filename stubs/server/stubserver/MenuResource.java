/*
 * Part of the stand-in API server (see StubServer): an eatery's menu, its groups ("groups") and
 * dishes ("dishes"). GET eateries/{id}/menu lists the groups with their dishes; dishes and groups
 * are added, changed and removed, and the next GET shows it. A new group or dish is shown and on
 * sale (active, isAvailableForSale) unless the call says otherwise.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MenuResource {
    private MenuResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "eateries/{id}/menu", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
            for (JsonElement g : store.all("groups", o -> o.get("eateryId").getAsInt() == eateryId)) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                int groupId = group.get("id").getAsInt();
                group.add("dishes", store.all("dishes", d -> d.get("groupDishId").getAsInt() == groupId));
                groups.add(group);
            }
            call.ok(groups);
        });
        server.route("POST", "eateries/{id}/menu/groups", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject group = onSale(call.body().deepCopy());
            group.addProperty("eateryId", eatery.get("id").getAsInt());
            call.ok(store.insert("groups", group));
        });
        server.route("POST", "eateries/{id}/menu/dishes", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject dish = onSale(call.body().deepCopy());
            int eateryId = eatery.get("id").getAsInt();
            JsonObject group = dish.has("groupDishId") ? store.find("groups", g -> g.get("id").getAsInt() == dish.get("groupDishId").getAsInt()
                    && g.get("eateryId").getAsInt() == eateryId) : null;
            if (group == null) {
                call.notFound("nhóm món");
                return;
            }
            dish.addProperty("eateryId", eateryId);
            call.ok(store.insert("dishes", dish));
        });
        server.route("PUT", "eateries/{id}/menu/dishes/{dishId}", call -> {
            JsonObject dish = dish(call);
            if (dish != null) call.ok(store.merge(dish, call.body()));
        });
        server.route("DELETE", "eateries/{id}/menu/dishes/{dishId}", call -> {
            JsonObject dish = dish(call);
            if (dish == null) return;
            store.remove("dishes", dish.get("id").getAsInt());
            call.ok(dish);
        });
    }

    static JsonObject onSale(JsonObject item) {
        if (!item.has("active")) item.addProperty("active", true);
        if (!item.has("isAvailableForSale")) item.addProperty("isAvailableForSale", true);
        return item;
    }

    /** The dish of the call's eatery, or null after answering 404. */
    private static JsonObject dish(Call call) throws java.io.IOException {
        JsonObject eatery = EateryResource.owned(call, "id");
        if (eatery == null) return null;
        JsonObject dish = call.store().find("dishes", d -> d.get("id").getAsString().equals(call.param("dishId"))
                && d.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
        if (dish == null) call.notFound("món " + call.param("dishId"));
        return dish;
    }
}
