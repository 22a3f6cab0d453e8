/*
 * Part of the stand-in API server (see StubServer): one eatery of the signed-in account
 * (eateries/{id}: read and update; eateries/{id}/checkin: its open/check-in state). An id the
 * account does not own answers 404.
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
            JsonObject eatery = owned(call, "id");
            if (eatery != null) call.ok(eatery);
        });
        server.route("GET", "eateries/{id}/checkin", call -> {
            JsonObject eatery = owned(call, "id");
            if (eatery != null) call.ok(eatery);
        });
        server.route("PUT", "eateries/{id}/checkin", call -> {
            JsonObject eatery = owned(call, "id");
            if (eatery != null) call.ok(store.merge(eatery, call.body()));
        });
        server.route("PUT", "eateries/{id}", call -> {
            JsonObject eatery = owned(call, "id");
            if (eatery != null) call.ok(store.merge(eatery, call.body()));
        });
    }
}
