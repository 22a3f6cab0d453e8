/*
 * Part of the stand-in API server (see StubServer): a new merchant's registration. POST eateries
 * creates an eatery for the signed-in account from the registration form, with the categories
 * picked, a slug made from its name and no reviews yet (it does not ship until approved); POST eateries/{eateryId}/contracts records that the account accepted the partner
 * policy for its eatery, as the eatery's contract; GET services/{serviceName}/categories lists the categories a new merchant
 * of that service picks from in a city (cityId), seeded from stubs/server/onboarding-seed.json.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.Locale;

final class OnboardingResource {
    private OnboardingResource() {
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.onboarding.seed",
                "stubs/server/onboarding-seed.json")), StandardCharsets.UTF_8)) {
            store.collection("serviceCategories").addAll(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("serviceCategories"));
        }
        server.route("GET", "services/{serviceName}/categories", call -> {
            String service = call.param("serviceName");
            int cityId = call.query("cityId") == null ? 0 : Integer.parseInt(call.query("cityId"));
            call.ok(store.all("serviceCategories", c -> service.equals(c.get("serviceName").getAsString())
                    && (c.getAsJsonArray("cityIds").size() == 0 || c.getAsJsonArray("cityIds").contains(new JsonPrimitive(cityId)))));
        });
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
            JsonObject address = new JsonObject();
            address.addProperty("full", text(form, "address"));
            address.addProperty("cityId", cityId);
            address.add("districtId", form.get("districtId"));
            eatery.add("address", address);
            eatery.add("latitude", form.get("lat"));
            eatery.add("longitude", form.get("lng"));
            eatery.addProperty("cityId", cityId);
            eatery.addProperty("serviceName", text(form, "serviceName"));
            eatery.add("categoryIds", form.get("categoryIds"));
            // The picked ids as the category objects GET eateries/{id} answers with.
            JsonObject picked = new JsonObject();
            picked.add("categories", form.get("categoryIds"));
            JsonObject shown = MerchantResource.withCategories(store, picked);
            if (shown != null) eatery.add("categories", shown.get("categories"));
            eatery.addProperty("isShipping", false);
            // As every eatery: its link's slug from its name, and its review counts (none yet).
            eatery.addProperty("slug", Normalizer.normalize(name.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD)
                    .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
            JsonObject inserted = store.insert("eateries", eatery);
            inserted.add("review", MerchantResource.reviewCounts(store, inserted.get("id").getAsInt()));
            call.ok(inserted);
        });
        server.route("POST", "eateries/{eateryId}/contracts", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) {
                eatery.addProperty("contractAccepted", true);
                // The accepted policy is the eatery's contract, which its contract status reads as active.
                if (store.find("contracts", c -> c.get("eateryId").getAsInt() == eatery.get("id").getAsInt()) == null) {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("eateryId", eatery.get("id").getAsInt());
                    contract.addProperty("startAt", java.time.Instant.now().toString());
                    store.insert("contracts", contract);
                }
                call.ok(eatery);
            }
        });
    }
}
