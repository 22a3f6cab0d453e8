/*
 * Part of the stand-in API server (see StubServer): what the order detail screens add to
 * OrderResource: an order's reports (the merchant asks support to finish an order) and the
 * merchant's rating of the order's shipper (kept on the order as ratingByMerchant). Reports and
 * ratings stay on later reads.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;

final class OrderDetailResource {
    private OrderDetailResource() {
    }

    static void register(StubServer server) {
        server.route("GET", "orders/code:{code}/reports", call -> {
            JsonObject order = OrderResource.order(call);
            if (order == null) return;
            String code = order.get("code").getAsString();
            call.ok(call.store().all("orderReports", r -> r.get("orderCode").getAsString().equals(code)));
        });
        server.route("POST", "orders/code:{code}/reports", call -> {
            JsonObject order = OrderResource.order(call);
            if (order == null) return;
            JsonObject body = call.body();
            if (!body.has("type") || body.get("type").isJsonNull()) {
                call.error(400, 400, "Thiếu loại báo cáo");
                return;
            }
            String code = order.get("code").getAsString();
            String type = body.get("type").getAsString();
            if (call.store().find("orderReports", r -> r.get("orderCode").getAsString().equals(code)
                    && r.get("type").getAsString().equals(type)) != null) {
                call.error(400, 400, "Đơn hàng đã được báo cáo");
                return;
            }
            JsonObject report = new JsonObject();
            report.addProperty("orderCode", code);
            report.addProperty("type", type);
            report.addProperty("status", "reported");
            call.ok(call.store().insert("orderReports", report));
        });
        server.route("PUT", "orders/{id}/rate", call -> {
            JsonObject order = OrderResource.order(call);
            if (order == null) return;
            JsonObject body = call.body();
            String rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsString() : "";
            if (!Arrays.asList("good", "neutral", "bad").contains(rating)) {
                call.error(400, 400, "Đánh giá không hợp lệ");
                return;
            }
            JsonObject byMerchant = new JsonObject();
            byMerchant.addProperty("rating", rating);
            byMerchant.add("content", body.get("content"));
            order.add("ratingByMerchant", byMerchant);
            JsonObject rated = byMerchant.deepCopy();
            rated.addProperty("id", order.get("id").getAsInt());
            rated.addProperty("eateryId", order.get("eateryId").getAsInt());
            rated.add("order", order);
            call.ok(rated);
        });
    }
}
