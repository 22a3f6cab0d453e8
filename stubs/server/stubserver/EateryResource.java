/*
 * Part of the stand-in API server (see StubServer): one eatery of the signed-in account
 * (eateries/{id}: read and update; eateries/{id}/checkin: its open/check-in state; its support
 * account by city and its announcement; eatery-items/supplies/change-dishes: the cart's LoSupply
 * items as sold now). An id the account does not own answers 404. A details change with a new
 * street moves the eatery's address there (address.full), with its coordinates.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

final class EateryResource {
    private EateryResource() {
    }

    /** The account's eatery with this id, or null after answering 404. */
    static JsonObject owned(Call call, String idParam) throws IOException {
        String id = call.param(idParam);
        JsonObject eatery = call.user() == null ? null : call.store().find("eateries",
                e -> e.get("id").getAsString().equals(id) && e.get("ownerId").getAsInt() == call.user().get("id").getAsInt());
        if (eatery == null) call.notFound("cửa hàng " + id);
        return eatery;
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "eateries/{id}", call -> {
            // A LoSupply supplier's profile (PaymentOrderResource's suppliers) is open to any account.
            JsonObject supplier = store.byId("suppliers", call.intParam("id"));
            JsonObject eatery = supplier != null ? supplier : owned(call, "id");
            // The eatery's details read its phone as "phone", the home's eatery as "phoneNumber".
            if (eatery != null) eatery.add("phone", eatery.get("phoneNumber"));
            if (eatery != null) call.ok(eatery);
        });
        server.route("GET", "eateries/{id}/checkin", call -> {
            JsonObject eatery = owned(call, "id");
            if (eatery != null) call.ok(eatery);
        });
        server.route("PUT", "eateries/{id}/checkin", call -> {
            // The app asks {"open": bool}; the eatery holds it as isCheckedIn, the name it reads.
            JsonObject eatery = owned(call, "id");
            JsonObject state = new JsonObject();
            state.addProperty("isCheckedIn", call.body().has("open") && call.body().get("open").getAsBoolean());
            if (eatery != null) call.ok(store.merge(eatery, state));
        });
        server.route("GET", "eateries/{id}/support", call -> {
            JsonObject eatery = owned(call, "id");
            if (eatery == null) return;
            JsonObject support = store.find("supportAccounts", a -> a.get("cityId").getAsInt() == eatery.get("cityId").getAsInt());
            if (support == null) call.notFound("hỗ trợ cho cửa hàng " + call.param("id"));
            else call.ok(support);
        });
        server.route("GET", "eateries/{id}/announcement", call -> {
            JsonObject eatery = owned(call, "id");
            if (eatery == null) return;
            JsonObject quote = store.find("announcements", a -> a.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            if (quote == null) call.notFound("lời giới thiệu của cửa hàng " + call.param("id"));
            else call.ok(quote);
        });
        server.route("GET", "eatery-items/supplies/change-dishes", call -> {
            call.params.put("eateryOf", String.valueOf(call.query("eateryId")));
            if (owned(call, "eateryOf") == null) return;
            String ids = "," + (call.query("dishIds") == null ? "" : call.query("dishIds").replaceAll("[\\[\\] ]", "")) + ",";
            call.ok(store.all("supplyDishes", d -> ids.contains("," + d.get("id").getAsString() + ",")));
        });
        server.route("PUT", "eateries/{id}", call -> {
            JsonObject eatery = owned(call, "id");
            JsonObject changes = eatery == null ? null : MerchantResource.withCategories(store, call.body());
            if (eatery != null && changes == null) call.error(400, 400, "Danh mục không hợp lệ");
            else if (eatery != null) {
                // A new place (street, lat, lng) is the eatery's address and coordinates from now on.
                if (changes.has("street")) {
                    JsonObject address = eatery.has("address") ? eatery.getAsJsonObject("address") : new JsonObject();
                    address.add("full", changes.get("street"));
                    address.add("street", changes.get("street"));
                    for (String field : new String[] {"cityId", "districtId"}) if (changes.has(field)) address.add(field, changes.get(field));
                    changes.add("address", address);
                }
                if (changes.has("phone")) changes.add("phoneNumber", changes.get("phone"));
                if (changes.has("lat")) changes.add("latitude", changes.get("lat"));
                if (changes.has("lng")) changes.add("longitude", changes.get("lng"));
                call.ok(store.merge(eatery, changes));
            }
        });
    }
}
