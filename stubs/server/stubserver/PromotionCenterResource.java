/*
 * Part of the stand-in API server (see StubServer): the promotion centre's calls. The mixed list
 * "eateries/{id}/all-promotions" (each row {id, type, models: {promotion | campaign}}, promotions
 * first, narrowed by ?status=), and the eatery's promotion campaigns ("promotion/campaigns"):
 * created for group dishes of that eatery, read, renewed (a new activeTo, the status by the dates), activated (from now on) and deleted.
 * Registered before PromotionResource, so its list route answers first. Unknown ids answer 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class PromotionCenterResource {
    private PromotionCenterResource() {
    }

    private static JsonObject row(JsonObject model, String type) {
        JsonObject row = new JsonObject();
        row.add("id", model.get("id"));
        row.addProperty("type", type);
        JsonObject models = new JsonObject();
        models.add(type, model);
        row.add("models", models);
        return row;
    }

    /** The eatery's campaign named by "id", or null after answering 404. */
    private static JsonObject campaign(Call call) throws IOException {
        JsonObject eatery = EateryResource.owned(call, "eateryId");
        if (eatery == null) return null;
        String id = call.param("id");
        JsonObject found = call.store().find("campaigns", c -> c.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                && c.get("id").getAsString().equals(id));
        if (found == null) call.error(404, 404, "Không tìm thấy chiến dịch " + id);
        return found;
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "eateries/{eateryId}/all-promotions", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            // The app asks for the coming ones as "upcoming"; they are kept as "coming".
            String status = "upcoming".equals(call.query("status")) ? "coming" : call.query("status");
            JsonArray rows = new JsonArray();
            for (String[] kind : new String[][]{{"promotions", "promotion"}, {"campaigns", "campaign"}}) {
                for (JsonElement e : store.all(kind[0], o -> o.get("eateryId").getAsInt() == eateryId
                        && (status == null || status.equals(o.has("status") ? o.get("status").getAsString() : "")))) {
                    rows.add(row(e.getAsJsonObject(), kind[1]));
                }
            }
            call.ok(rows);
        });
        server.route("POST", "eateries/{eateryId}/promotion/campaigns", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            JsonObject body = call.body();
            JsonArray groups = new JsonArray();
            if (body.has("groupDishIds")) {
                for (JsonElement id : body.getAsJsonArray("groupDishIds")) {
                    JsonObject group = store.find("groups", g -> g.get("id").getAsInt() == id.getAsInt()
                            && g.get("eateryId").getAsInt() == eateryId);
                    if (group == null) {
                        call.error(400, 400200, "Nhóm món " + id + " không thuộc cửa hàng");
                        return;
                    }
                    JsonObject simple = new JsonObject();
                    simple.add("id", group.get("id"));
                    simple.add("name", group.get("name"));
                    groups.add(simple);
                }
            }
            if (groups.size() == 0 || !body.has("value") || body.get("value").getAsDouble() <= 0) {
                call.error(400, 400201, "Chiến dịch cần nhóm món và mức giảm");
                return;
            }
            JsonObject campaign = new JsonObject();
            campaign.addProperty("eateryId", eateryId);
            campaign.add("type", body.get("type"));
            campaign.add("groupDishes", groups);
            // Kept as ISO text, as the app reads a campaign's dates (the request sends unix seconds).
            campaign.addProperty("activeFrom", PromotionResource.date(body.get("activeFrom")));
            campaign.addProperty("activeTo", PromotionResource.date(body.get("activeTo")));
            campaign.add("value", body.get("value"));
            campaign.addProperty("status", PromotionResource.status(PromotionResource.date(body.get("activeFrom")), PromotionResource.date(body.get("activeTo"))));
            call.ok(store.insert("campaigns", campaign));
        });
        server.route("GET", "eateries/{eateryId}/promotion/campaigns/{id}", call -> {
            JsonObject campaign = campaign(call);
            if (campaign != null) call.ok(campaign);
        });
        server.route("PUT", "eateries/{eateryId}/promotion/campaigns/{id}/renew", call -> {
            JsonObject campaign = campaign(call);
            if (campaign == null) return;
            JsonObject body = call.body();
            if (body.has("activeTo")) campaign.addProperty("activeTo", PromotionResource.date(body.get("activeTo")));
            campaign.addProperty("status", PromotionResource.status(PromotionResource.text(campaign, "activeFrom"), PromotionResource.text(campaign, "activeTo")));
            call.ok(campaign);
        });
        server.route("PUT", "eateries/{eateryId}/promotion/campaigns/{id}/activate", call -> {
            JsonObject campaign = campaign(call);
            if (campaign == null) return;
            campaign.addProperty("status", "active");
            campaign.addProperty("activeFrom", PaymentOrderResource.ISO.format(java.time.Instant.now()));
            call.ok(campaign);
        });
        server.route("DELETE", "eateries/{eateryId}/promotion/campaigns/{id}", call -> {
            JsonObject campaign = campaign(call);
            if (campaign == null) return;
            store.remove("campaigns", campaign.get("id").getAsInt());
            call.ok(campaign);
        });
    }
}
