/*
 * Part of the stand-in API server (see StubServer): the ads the account's eateries bought
 * (collection "advertisements", filled by PaymentOrderResource's ads orders) as AdvertiseService
 * reads them:
 *   GET  users/me/advertisements?page=          the account's ads, newest first, 10 a page
 *   GET  eateries/{e}/advertisements            one eatery's ads, newest first (the ads list)
 *   GET  advertisements/{id}                    one of them (404 for another account's)
 *   POST advertisements/{id}/cancel             cancels an ad that has not started; 400 after
 * (each ad answered with isCancellable: not cancelled and its startTime still to come)
 *   GET  eateries/{e}/advertisements/count      {countEateriesUseAd}: eateries with a paid ad
 *   GET  eateries/{e}/advertisements/top        eateries ranked by the ads they paid for
 *   GET  eateries/{e}/ads/top/package/{p}       the eateries with a paid ad of package p
 *   POST advertisements/tracking/buy            {source, eateryId}: a purchase started, kept
 * (ads packages: WarehouseResource's eateries/{e}/advertisement/packages)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AdsResource {
    private AdsResource() {
    }

    /** The account's ad the {id} names, or null after answering 404. */
    private static JsonObject owned(Call call) throws IOException {
        List<Integer> mine = call.store().eateryIdsOf(call.user());
        JsonObject ad = call.store().find("advertisements", a -> a.get("id").getAsString().equals(call.param("id"))
                && mine.contains(a.get("eateryId").getAsInt()));
        if (ad == null) call.notFound("quảng cáo " + call.param("id"));
        return ad;
    }

    /** The ad as the app reads it: cancellable while it is not cancelled and has not started. */
    static JsonObject view(JsonObject ad) {
        JsonObject out = ad.deepCopy();
        out.addProperty("isCancellable", cancellable(ad));
        return out;
    }

    private static boolean cancellable(JsonObject ad) {
        return !"cancel".equals(ad.get("status").getAsString()) && ad.has("startTime")
                && Instant.parse(ad.get("startTime").getAsString()).isAfter(Instant.now());
    }

    private static JsonArray views(List<JsonElement> ads) {
        JsonArray out = new JsonArray();
        ads.forEach(a -> out.add(view(a.getAsJsonObject())));
        return out;
    }

    /** An eatery as the top lists show it (EateryTopAdsResponse), with its orders done. */
    private static JsonObject row(Store store, int id) {
        JsonObject eatery = store.byId("eateries", id);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        for (String field : new String[] {"name", "username", "slug", "avatar"}) row.add(field, eatery.get(field));
        row.add("address", eatery.getAsJsonObject("address").get("full"));
        row.addProperty("successfulOrder", String.valueOf(store.all("orders", o -> o.get("eateryId").getAsInt() == id
                && "done".equals(o.get("status").getAsString())).size()));
        return row;
    }

    private static boolean paid(JsonObject ad) {
        return "paid".equals(ad.get("status").getAsString());
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "users/me/advertisements", call -> {
            List<Integer> mine = store.eateryIdsOf(call.user());
            List<JsonElement> ads = new ArrayList<>();
            store.all("advertisements", a -> mine.contains(a.get("eateryId").getAsInt())).forEach(ads::add);
            ads.sort((a, b) -> b.getAsJsonObject().get("id").getAsInt() - a.getAsJsonObject().get("id").getAsInt());
            int page = call.query("page") == null ? 1 : Math.max(1, Integer.parseInt(call.query("page")));
            call.ok(views(ads.subList(Math.min(ads.size(), (page - 1) * 10), Math.min(ads.size(), page * 10))));
        });
        server.route("GET", "eateries/{eateryId}/advertisements", call -> {
            // One eatery's ads (the ads list screen), newest first.
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            List<JsonElement> ads = new ArrayList<>();
            store.all("advertisements", a -> a.get("eateryId").getAsInt() == eateryId).forEach(ads::add);
            ads.sort((a, b) -> b.getAsJsonObject().get("id").getAsInt() - a.getAsJsonObject().get("id").getAsInt());
            call.ok(views(ads));
        });
        server.route("POST", "advertisements/tracking/buy", call -> {
            JsonObject tracked = call.body().deepCopy();
            tracked.addProperty("accountId", call.user().get("id").getAsInt());
            tracked.addProperty("createdAt", Instant.now().toString());
            store.insert("adsTracking", tracked);
            call.ok(JsonNull.INSTANCE);
        });
        server.route("GET", "advertisements/{id}", call -> {
            JsonObject ad = owned(call);
            if (ad != null) call.ok(view(ad));
        });
        server.route("POST", "advertisements/{id}/cancel", call -> {
            JsonObject ad = owned(call);
            if (ad == null) return;
            if (!cancellable(ad)) {
                call.error(400, 400, "cancel".equals(ad.get("status").getAsString()) ? "Quảng cáo đã được huỷ" : "Quảng cáo đã bắt đầu");
                return;
            }
            ad.addProperty("status", "cancel");
            ad.add("cancelNoteId", call.body().get("cancelNoteId"));
            call.ok(view(ad));
        });
        server.route("GET", "eateries/{eateryId}/advertisements/count", call -> {
            if (EateryResource.owned(call, "eateryId") == null) return;
            JsonObject count = new JsonObject();
            java.util.Set<Integer> eateries = new java.util.HashSet<>();
            for (JsonElement e : store.all("advertisements", AdsResource::paid)) eateries.add(e.getAsJsonObject().get("eateryId").getAsInt());
            count.addProperty("countEateriesUseAd", eateries.size());
            call.ok(count);
        });
        server.route("GET", "eateries/{eateryId}/advertisements/top", call -> {
            if (EateryResource.owned(call, "eateryId") == null) return;
            Map<Integer, Double> spent = new HashMap<>();
            for (JsonElement e : store.all("advertisements", AdsResource::paid)) {
                spent.merge(e.getAsJsonObject().get("eateryId").getAsInt(), e.getAsJsonObject().get("price").getAsDouble(), Double::sum);
            }
            List<Integer> ranked = new ArrayList<>(spent.keySet());
            ranked.sort((a, b) -> Double.compare(spent.get(b), spent.get(a)));
            JsonArray top = new JsonArray();
            for (int id : ranked.subList(0, Math.min(10, ranked.size()))) top.add(row(store, id));
            call.ok(top);
        });
        server.route("GET", "eateries/{eateryId}/ads/top/package/{packageId}", call -> {
            // The eateries running a paid ad of the package (the package's intro), in the same rows.
            if (EateryResource.owned(call, "eateryId") == null) return;
            java.util.Set<Integer> users = new java.util.LinkedHashSet<>();
            for (JsonElement e : store.all("advertisements", a -> paid(a) && a.get("registerPackageId").getAsString().equals(call.param("packageId")))) {
                users.add(e.getAsJsonObject().get("eateryId").getAsInt());
            }
            JsonArray rows = new JsonArray();
            for (int id : users) rows.add(row(store, id));
            call.ok(rows);
        });
    }
}
