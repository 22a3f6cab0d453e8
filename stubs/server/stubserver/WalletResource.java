/*
 * Part of the stand-in API server (see StubServer): an eatery's wallet (balance), the banks it
 * can withdraw to, and withdraw requests: one in progress at a time, for the
 * wallet's whole balance, refused below the configs' minimumWithdrawValue or while the eatery's
 * contract is unpaid (ContractResource.paid); it can be cancelled.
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
        server.route("GET", "users/me/eateries/{id}/processing-withdraw-requests", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            // None in progress is a 404, as the payment flows read it (the wallet may be charged).
            if (eatery != null && processing(store, eatery) == null) call.notFound("yêu cầu rút tiền đang xử lý");
            else if (eatery != null) call.ok(processing(store, eatery));
        });
        server.route("POST", "users/me/eateries/{id}/withdraw-requests", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject found = store.find("wallets", w -> w.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            double balance = found == null ? 0 : found.get("balance").getAsDouble();
            if (!ContractResource.paid(store, eatery.get("id").getAsInt())) {
                call.error(400, 400911, "Cửa hàng chưa thanh toán hợp đồng");
            } else if (processing(store, eatery) != null) {
                call.error(400, 400901, "Đang có yêu cầu rút tiền chưa xử lý");
            } else if (balance < store.object("configs").get("minimumWithdrawValue").getAsDouble()) {
                call.error(400, 400902, "Số dư chưa đủ để rút");
            } else {
                JsonObject request = new JsonObject();
                request.addProperty("eateryId", eatery.get("id").getAsInt());
                request.addProperty("balance", balance);
                request.addProperty("createdAt", PaymentOrderResource.ISO.format(java.time.Instant.now()));
                request.addProperty("status", "request");
                call.ok(store.insert("withdrawRequests", request));
            }
        });
        server.route("POST", "users/me/eateries/{id}/cancel-withdraw-requests", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject request = processing(store, eatery);
            if (request == null) {
                call.notFound("yêu cầu rút tiền đang xử lý");
                return;
            }
            request.addProperty("status", "cancel");
            call.ok(request);
        });
        server.route("GET", "eateries/{id}/banks", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) call.ok(store.collection("banks"));
        });
    }

    /** The eatery's withdraw request still in progress, or null. */
    static JsonObject processing(Store store, JsonObject eatery) {
        return store.find("withdrawRequests", r -> r.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                && "request".equals(r.get("status").getAsString()));
    }
}
