/*
 * Part of the stand-in API server (see StubServer): the orders of the account's eateries. Lists
 * filter by ?status= (comma-separated), supplies/orders lists the LoSupply ones; new orders by ?readyToPickup=; the history holds the
 * ones marked ready (the Manage tab's list, which the app reloads when one is) and done, cancelled and returned ones, newest first. An order is read by id or by code, marked ready to pick up, or
 * cancelled (both only while it waits for its shipper), and later reads see the change (reports
 * and ratings: OrderDetailResource). The receipt templates orders are printed with come from
 * stubs/server/home-seed.json. Each order is answered as the app reads it (view): with its eatery,
 * each line's customs and its dish's photo, and what the merchant gets, counted from the total and
 * the eatery's commission rate (manage-seed.json's withdrawSettings).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

final class OrderResource {
    private OrderResource() {
    }

    /** The order (by "id" or "code" parameter) of one of the account's eateries, or null after answering 404. */
    static JsonObject order(Call call) throws IOException {
        List<Integer> mine = call.store().eateryIdsOf(call.user());
        String id = call.param("id");
        String code = call.param("code");
        JsonObject order = call.store().find("orders", o -> mine.contains(PaymentOrderResource.buyerOf(o))
                && (id != null ? o.get("id").getAsString().equals(id) : o.get("code").getAsString().equals(code)));
        if (order == null) call.notFound("đơn hàng " + (id != null ? id : code));
        return order;
    }

    /** The order as OrderModel reads it, counted from the stored order, its eatery and its dishes. */
    static JsonObject view(Store store, JsonObject order) {
        JsonObject out = order.deepCopy();
        int eateryId = order.get("eateryId").getAsInt();
        JsonObject eatery = store.byId("eateries", eateryId);
        if (eatery == null) eatery = store.byId("suppliers", eateryId);
        if (eatery != null && !out.has("eatery")) out.add("eatery", eatery.deepCopy());
        // An order is the eatery's from when it was placed.
        if (!out.has("assignedAt") && out.has("createdAt")) out.add("assignedAt", out.get("createdAt"));
        if (out.has("lines")) for (JsonElement l : out.getAsJsonArray("lines")) {
            JsonObject line = l.getAsJsonObject();
            if (!line.has("customs")) line.add("customs", new JsonArray());
            JsonObject dish = line.has("dishId") ? store.byId("dishes", line.get("dishId").getAsInt()) : null;
            if (!line.has("image") && dish != null && dish.has("image")) line.add("image", dish.get("image"));
        }
        JsonObject settings = eatery == null ? null : ManageResource.settings(store, eatery);
        double total = order.has("total") ? order.get("total").getAsDouble() : 0;
        double commission = Math.round((settings == null ? 0 : settings.get("commissionRate").getAsDouble()) * total);
        if (!out.has("totalCommissionValue")) out.addProperty("totalCommissionValue", commission);
        if (!out.has("totalMerchantFee")) out.addProperty("totalMerchantFee", total - commission);
        if (!out.has("totalUserFee")) out.addProperty("totalUserFee", total + (order.has("shippingFee") ? order.get("shippingFee").getAsDouble() : 0)
                - (order.has("discount") ? order.get("discount").getAsDouble() : 0));
        return out;
    }

    /** A LoSupply purchase, kept under its buyer's eateryId: not an order the eatery received. */
    static boolean bought(JsonObject order) {
        return order.has("serviceName") && "losupply".equals(order.get("serviceName").getAsString());
    }

    /** Marked ready to pick up (PUT orders/{id}/ready-to-pickup). */
    static boolean markedReady(JsonObject order) {
        return order.has("readyToPickup") && order.get("readyToPickup").getAsBoolean();
    }

    /** The orders newest first: by createdAt, then id. */
    private static JsonArray newestFirst(JsonArray orders) {
        List<JsonElement> rows = new java.util.ArrayList<>();
        orders.forEach(rows::add);
        rows.sort(java.util.Comparator.comparing((JsonElement o) -> o.getAsJsonObject().get("createdAt").getAsString())
                .thenComparing(o -> o.getAsJsonObject().get("id").getAsInt()).reversed());
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        return sorted;
    }

    static JsonArray views(Store store, JsonArray orders) {
        JsonArray out = new JsonArray();
        for (JsonElement o : orders) out.add(view(store, o.getAsJsonObject()));
        return out;
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.home.seed",
                "stubs/server/home-seed.json")), StandardCharsets.UTF_8)) {
            JsonObject printBill = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("printBill");
            server.route("GET", "merchant/templates/bills", call -> call.ok(printBill));
        }
        // A seeded order whose bill the shipper paid was bought half an hour before the server started.
        for (JsonElement o : store.all("orders", o -> o.has("isBillValuePaid") && !o.has("purchasedAt")))
            o.getAsJsonObject().addProperty("purchasedAt", PaymentOrderResource.ISO.format(java.time.Instant.now().minusSeconds(1800)));
        // supplies/orders lists the LoSupply orders (serviceName losupply, as OrderModel reads it) the eatery bought.
        java.util.function.Function<Boolean, StubServer.Handler> list = supplies -> call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            String status = call.query("status");
            List<String> statuses = status == null || status.isEmpty() ? null : Arrays.asList(status.split(","));
            JsonArray found = store.all("orders", o -> (supplies ? PaymentOrderResource.buyerOf(o) : o.get("eateryId").getAsInt()) == eatery.get("id").getAsInt()
                    && (!supplies || bought(o))
                    && (statuses == null || statuses.contains(o.get("status").getAsString())));
            // The bought orders come newest first (the app reads the first as the latest), a new one at the top.
            call.ok(views(store, supplies ? newestFirst(found) : found));
        };
        server.route("GET", "eateries/{eateryId}/supplies/orders", list.apply(true));
        server.route("GET", "eateries/{eateryId}/orders", list.apply(false));
        server.route("GET", "eateries/{eateryId}/orders/new", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            String ready = call.query("readyToPickup");
            if (eatery != null) call.ok(views(store, store.all("orders", o -> o.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                    && "ordered".equals(o.get("status").getAsString()) && !bought(o)
                    && (ready == null || Boolean.parseBoolean(ready) == markedReady(o)))));
        });
        server.route("GET", "eateries/{eateryId}/orders/history", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) call.ok(views(store, newestFirst(store.all("orders", o -> o.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                    && (Arrays.asList("done", "cancel", "return").contains(o.get("status").getAsString())
                    || markedReady(o)) && !bought(o)))));
        });
        server.route("GET", "eateries/{eateryId}/supplies/orders/code:{code}", call -> {
            JsonObject order = order(call);
            if (order != null) call.ok(view(store, order));
        });
        server.route("GET", "eateries/{eateryId}/orders/processing/count", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject count = new JsonObject();
            count.addProperty("count", store.all("orders", o -> o.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                    && Arrays.asList("ordered", "assigning", "purchasing", "deliverying").contains(o.get("status").getAsString())).size());
            count.addProperty("requestProcessing", store.all("orderReturns", r -> r.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                    && !"DONE".equals(r.get("status").getAsString())).size());
            call.ok(count);
        });
        server.route("GET", "orders/code:{code}", call -> {
            JsonObject order = order(call);
            if (order != null) call.ok(view(store, order));
        });
        server.route("PUT", "orders/code:{code}/cancel", call -> {
            JsonObject order = order(call);
            if (order == null) return;
            if (!"ordered".equals(order.get("status").getAsString()) && !"assigning".equals(order.get("status").getAsString())) {
                call.error(400, 400, "Đơn hàng không thể huỷ");
                return;
            }
            order.addProperty("status", "cancel");
            if (order.has("isCancellable")) order.addProperty("isCancellable", false);
            call.ok(view(store, order));
        });
        server.route("GET", "orders/{id}", call -> {
            JsonObject order = order(call);
            if (order != null) call.ok(view(store, order));
        });
        server.route("PUT", "orders/{id}/ready-to-pickup", call -> {
            JsonObject order = order(call);
            if (order == null) return;
            if (!Arrays.asList("ordered", "assigning", "purchasing").contains(order.get("status").getAsString())) {
                call.error(400, 400, "Đơn hàng không còn chờ lấy");
                return;
            }
            order.addProperty("readyToPickup", true);
            call.ok(view(store, order));
        });
    }
}
