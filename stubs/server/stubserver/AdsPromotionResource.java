/*
 * Part of the stand-in API server (see StubServer): the promotions an ads package of one of the
 * account's eateries may carry, i.e. the eatery's active promotion codes ("promotions", kept by
 * PromotionResource), each as an ads promotion {id, type "promotion", promotion}.
 *
 *   GET  eateries/{eateryId}/advertisement/packages/{packageId}/promotions   (404 for another account's eatery)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AdsPromotionResource {
    private AdsPromotionResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "eateries/{eateryId}/advertisement/packages/{packageId}/promotions", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            JsonArray answer = new JsonArray();
            for (JsonElement e : store.all("promotions", p -> p.get("eateryId").getAsInt() == eateryId
                    && p.has("active") && p.get("active").getAsBoolean())) {
                JsonObject adsPromotion = new JsonObject();
                adsPromotion.add("id", e.getAsJsonObject().get("id"));
                adsPromotion.addProperty("type", "promotion");
                adsPromotion.add("promotion", e);
                answer.add(adsPromotion);
            }
            call.ok(answer);
        });
    }
}
