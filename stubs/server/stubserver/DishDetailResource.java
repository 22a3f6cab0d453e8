/*
 * Part of the stand-in API server (see StubServer): the share link of a LoSupply item, which the
 * dish detail screen asks for before its share dialog (DishPresenter.onAddDish):
 *
 *   GET {scope}/supplies/campaigns/{campaignId}/link   {"losupplyWeb": the item's web page}
 *
 * in both scopes, cities/{cityId}/... (open) and eateries/{eateryId}/... (the account's eatery).
 * The app passes the item's id here; an id that names no item of seed.json's "supplyDishes" is 404.
 */
package stubserver;

import com.google.gson.JsonObject;

final class DishDetailResource {
    /** Web address of the catalogue (a host the app names; only shown and shared, never fetched). */
    static final String WEB = "https://catalog.shop.example/losupply/items/";

    private DishDetailResource() {
    }

    static void register(StubServer server) {
        StubServer.Handler link = call -> {
            String id = call.param("campaignId");
            JsonObject dish = server.store().find("supplyDishes", d -> d.get("id").getAsString().equals(id));
            if (dish == null) {
                call.notFound("mặt hàng " + id);
                return;
            }
            JsonObject web = new JsonObject();
            web.addProperty("losupplyWeb", WEB + id);
            call.ok(web);
        };
        server.open("GET", "cities/{cityId}/supplies/campaigns/{campaignId}/link", link);
        server.route("GET", "eateries/{eateryId}/supplies/campaigns/{campaignId}/link", call -> {
            if (EateryResource.owned(call, "eateryId") != null) link.handle(call);
        });
    }
}
