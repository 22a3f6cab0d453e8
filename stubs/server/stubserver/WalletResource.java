/*
 * Part of the stand-in API server (see StubServer): an eatery's wallet (balance) and the bank
 * accounts money is withdrawn to.
 */
package stubserver;

import com.google.gson.JsonObject;

final class WalletResource {
    private WalletResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        StubServer.Handler wallet = call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject found = store.find("wallets", w -> w.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            if (found == null) call.notFound("ví của cửa hàng " + call.param("id"));
            else call.ok(found);
        };
        server.route("GET", "users/me/eateries/{id}/wallets", wallet);
        server.route("GET", "eateries/{id}/wallets", wallet);
        server.route("GET", "eateries/{id}/banks", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) call.ok(store.all("bankAccounts", b -> b.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
        });
    }
}
