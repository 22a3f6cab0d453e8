/*
 * Part of the stand-in API server (see StubServer): the promotion codes of the account's eateries
 * ("promotions"): listed, created (refused for a code already used, 209, or an end before the
 * start, 203), read by id or by code, activated (from now on), renewed (a new activeTo), claimed (refused when
 * expired, 400801, or already claimed, 400802) and unclaimed, deleted. A new one is coming, active
 * or expired by its dates, runs the whole day unless given a daily window, its eatery's manager may edit it and its eatery bears its discount. An unknown id or code answers 404.
 * A renewal takes a new activeFrom and/or activeTo (ISO text or unix seconds) and sets the status by the new dates. Codes the platform
 * offers (claimable, some claimed) come from promo-seed.json beside seed.json's, with the
 * promoted-eatery ads package (served by WarehouseResource's package list).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

final class PromotionResource {
    private PromotionResource() {
    }

    /** An ISO date text from an ISO text or from unix seconds; null for none or 0. */
    static String date(com.google.gson.JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        if (value.getAsJsonPrimitive().isNumber()) {
            long seconds = value.getAsLong();
            return seconds > 0 ? java.time.Instant.ofEpochSecond(seconds).toString().replace("Z", ".000Z") : null;
        }
        return value.getAsString();
    }

    /** What a new promotion or campaign is by its dates (ISO texts, null for none): coming, active or expired. */
    static String status(String from, String to) {
        String now = java.time.Instant.now().toString();
        return from != null && now.compareTo(from) < 0 ? "coming" : to != null && now.compareTo(to) > 0 ? "expired" : "active";
    }

    /** The object's text field, or null when it has none. */
    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    /** The eatery's promotion named by the "id" parameter (a number, or a code), or null after answering 404. */
    static JsonObject promotion(Call call) throws IOException {
        JsonObject eatery = EateryResource.owned(call, "eateryId");
        if (eatery == null) return null;
        String key = call.param("id");
        JsonObject found = call.store().find("promotions", p -> p.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                && (p.get("id").getAsString().equals(key) || p.get("code").getAsString().equalsIgnoreCase(key)));
        if (found == null) call.error(404, 404, "Không tìm thấy mã khuyến mãi " + key);
        return found;
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(java.nio.file.Paths.get(System.getProperty("stub.promo.seed",
                "stubs/server/promo-seed.json")), java.nio.charset.StandardCharsets.UTF_8)) {
            JsonObject seed = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
            store.collection("promotions").addAll(seed.getAsJsonArray("promotions"));
            store.collection("adsPackages").addAll(seed.getAsJsonArray("adsPackages"));
        }
        StubServer.Handler list = call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) call.ok(store.all("promotions", p -> p.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
        };
        server.route("GET", "eateries/{eateryId}/promotions", list);
        server.route("GET", "eateries/{eateryId}/all-promotions", list);
        server.route("POST", "eateries/{eateryId}/promotions", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject body = call.body();
            String code = body.has("code") ? body.get("code").getAsString() : "";
            // The refusals the app names (PromotionErrorMapper): a code already used, 209; an end before the start, 203.
            if (code.isEmpty() || store.find("promotions", p -> p.get("code").getAsString().equalsIgnoreCase(code)) != null) {
                call.error(400, 209, "Mã khuyến mãi trống hoặc đã có");
                return;
            }
            String from = date(body.get("activeFrom")), to = date(body.get("activeTo"));
            if (from != null && to != null && to.compareTo(from) < 0) {
                call.error(400, 203, "Ngày kết thúc trước ngày bắt đầu");
                return;
            }
            JsonObject promotion = body.deepCopy();
            promotion.addProperty("eateryId", eatery.get("id").getAsInt());
            if (from != null) promotion.addProperty("activeFrom", from);
            if (to != null) promotion.addProperty("activeTo", to);
            promotion.addProperty("status", status(from, to));
            // No daily window asked for: the whole day (0 to 23:59:59, in seconds).
            if (!promotion.has("dailyActiveTo")) promotion.addProperty("dailyActiveTo", 86399);
            promotion.addProperty("isEateryManagerEditable", true);
            // The eatery's own code: the eatery bears its discount.
            promotion.addProperty("promotedByEatery", true);
            // The code form sends an amount in đồng and no type: a direct discount.
            if (!promotion.has("promotionType")) promotion.addProperty("promotionType", "direct");
            promotion.addProperty("active", "active".equals(promotion.get("status").getAsString()));
            call.ok(store.insert("promotions", promotion));
        });
        server.route("GET", "eateries/{eateryId}/promotions/{id}", call -> {
            JsonObject promotion = promotion(call);
            if (promotion != null) call.ok(promotion);
        });
        server.route("PUT", "eateries/{eateryId}/promotions/{id}/activate", call -> {
            JsonObject promotion = promotion(call);
            if (promotion == null) return;
            promotion.addProperty("active", true);
            promotion.addProperty("status", "active");
            promotion.addProperty("activeFrom", PaymentOrderResource.ISO.format(java.time.Instant.now()));
            call.ok(promotion);
        });
        server.route("PUT", "eateries/{eateryId}/promotions/{id}/renew", call -> {
            JsonObject promotion = promotion(call);
            if (promotion == null) return;
            JsonObject body = call.body();
            // A date comes as an ISO text or as unix seconds (0 = unchanged); it is kept as ISO text.
            String from = date(body.get("activeFrom"));
            String to = date(body.has("activeTo") ? body.get("activeTo") : body.get("endDate"));
            if (from != null) promotion.addProperty("activeFrom", from);
            if (to != null) promotion.addProperty("activeTo", to);
            // Coming, active or expired again by its new dates.
            promotion.addProperty("status", status(text(promotion, "activeFrom"), text(promotion, "activeTo")));
            promotion.addProperty("active", "active".equals(promotion.get("status").getAsString()));
            call.ok(promotion);
        });
        server.route("POST", "eateries/{eateryId}/promotions/{id}/claim", call -> {
            JsonObject promotion = promotion(call);
            if (promotion == null) return;
            // The refusals the app names (ClaimPromotionError): an expired promotion, one already claimed.
            if (promotion.has("status") && "expired".equals(promotion.get("status").getAsString())) {
                call.error(400, 400801, "Mã khuyến mãi đã hết hạn");
                return;
            }
            if (promotion.has("isClaimed") && promotion.get("isClaimed").getAsBoolean()) {
                call.error(400, 400802, "Quán đã nhận mã này");
                return;
            }
            promotion.addProperty("isClaimed", true);
            call.ok(promotion);
        });
        server.route("DELETE", "eateries/{eateryId}/promotions/{id}/unclaim", call -> {
            JsonObject promotion = promotion(call);
            if (promotion == null) return;
            promotion.addProperty("isClaimed", false);
            call.ok(promotion);
        });
        server.route("DELETE", "eateries/{eateryId}/promotions/{id}", call -> {
            JsonObject promotion = promotion(call);
            if (promotion == null) return;
            store.remove("promotions", promotion.get("id").getAsInt());
            call.ok(promotion);
        });
    }
}
