/*
 * Part of the stand-in API server (see StubServer): a new merchant's registration. POST eateries
 * creates an eatery for the signed-in account from the registration form (it does not ship until
 * approved); POST eateries/{eateryId}/contracts records that the account accepted the partner
 * policy for its eatery.
 */
package stubserver;

import com.google.gson.JsonObject;

final class OnboardingResource {
    private OnboardingResource() {
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("POST", "eateries", call -> {
            JsonObject form = call.body();
            String name = text(form, "eateryName");
            String phone = text(form, "eateryPhone");
            int cityId = form.has("cityId") ? form.get("cityId").getAsInt() : 0;
            if (name.isEmpty() || AuthResource.phoneKey(phone).length() < 9 || cityId <= 0) {
                call.error(400, 400, "Thiếu tên, số điện thoại hoặc thành phố của cửa hàng");
                return;
            }
            JsonObject eatery = new JsonObject();
            eatery.addProperty("ownerId", call.user().get("id").getAsInt());
            eatery.addProperty("name", name);
            eatery.addProperty("phoneNumber", phone);
            eatery.addProperty("address", text(form, "address"));
            eatery.add("latitude", form.get("lat"));
            eatery.add("longitude", form.get("lng"));
            eatery.addProperty("cityId", cityId);
            eatery.addProperty("serviceName", text(form, "serviceName"));
            eatery.add("categoryIds", form.get("categoryIds"));
            eatery.addProperty("isShipping", false);
            call.ok(store.insert("eateries", eatery));
        });
        server.route("POST", "eateries/{eateryId}/contracts", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) {
                eatery.addProperty("contractAccepted", true);
                call.ok(eatery);
            }
        });
    }
}
