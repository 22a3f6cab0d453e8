/*
 * Part of the stand-in API server (see StubServer): the merchant's ads-up ("push to top") wallet
 * of one eatery of the signed-in account, seeded from ads-seed.json.
 *
 *   GET  eateries/{eateryId}/ad-wallet                        the wallet: {"id", "upTurnCount"}
 *   GET  eateries/{eateryId}/advertisements/sections/active   the sections the eatery can push up,
 *       each with the turns one push costs (upTurnRequirement)
 *   POST eateries/{eateryId}/advertisements/up  {"sectionId": ..}: spends the section's turns and
 *       records the push in the history; an unknown section answers 404, a wallet holding fewer
 *       turns than the section costs answers 400 (code 400319, the code the app reads as "not enough up") and spends nothing
 *   GET  eateries/{eateryId}/up-histories?sort=newest|oldest[&limit=n]   the wallet's history, each
 *       entry with its change and the turns held before it (upTurnCount); a paid up package adds
 *       its turns (credit, from PaymentOrderResource)
 *   GET  eateries/{eateryId}/announcement-history?sort=newest|oldest[&limit=n]   the eatery's
 *       announcements (quotes), the current one with the older ones seeded here
 *   GET    eateries/{eateryId}/previews/info  the eatery with its menu's groups and dishes
 * (also adds the seed's further ads packages, here a dish package, to WarehouseResource's list)
 *   POST   eateries/{eateryId}/announcements  {"content", "photos"}: a new quote; content outside
 *       30..160 characters answers 400
 *   PUT    eateries/{eateryId}/announcements/{announcementId}  the same body: the quote changed
 *   DELETE eateries/{eateryId}/announcements/{announcementId}  the quote removed (answered)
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
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AdsUpResource {
    private AdsUpResource() {
    }

    /**
     * A paid ad's up packages (itself, or those bought along) add their turns to the eatery's
     * wallet, each with its history entry.
     */
    static void credit(Store store, JsonObject ad) {
      synchronized (store) {
        List<JsonObject> packs = new ArrayList<>();
        packs.add(store.byId("adsPackages", ad.get("registerPackageId").getAsInt()));
        if (ad.has("additionalAdPackages") && ad.get("additionalAdPackages").isJsonArray()) {
            for (JsonElement e : ad.getAsJsonArray("additionalAdPackages")) packs.add(store.byId("adsPackages", e.getAsJsonObject().get("registerPackageId").getAsInt()));
        }
        int eateryId = ad.get("eateryId").getAsInt();
        JsonObject wallet = store.find("adWallets", w -> w.get("eateryId").getAsInt() == eateryId);
        for (JsonObject pack : packs) {
            if (!"up_package".equals(pack.get("itemType").getAsString())) continue;
            if (wallet == null) {
                wallet = new JsonObject();
                wallet.addProperty("eateryId", eateryId);
                wallet.addProperty("upTurnCount", 0);
                wallet = store.insert("adWallets", wallet);
            }
            int left = wallet.get("upTurnCount").getAsInt(), bought = pack.get("upTurnCount").getAsInt();
            wallet.addProperty("upTurnCount", left + bought);
            JsonObject entry = new JsonObject();
            entry.addProperty("eateryId", eateryId);
            entry.addProperty("action", "buy_up_package");
            entry.addProperty("upTurnCountChange", bought);
            entry.addProperty("upTurnCount", left);
            entry.addProperty("createdAt", PaymentOrderResource.ISO.format(Instant.now()));
            store.insert("upHistories", entry);
        }
      }
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.ads.seed",
                "stubs/server/ads-seed.json")), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (String name : new String[]{"adWallets", "upSections", "upHistories"}) {
            for (JsonElement e : seed.getAsJsonArray(name)) store.insert(name, e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("announcementHistory")) store.insert("announcements", e.getAsJsonObject().deepCopy());
        // Packages on sale besides seed.json's, with their own ids.
        for (JsonElement e : seed.getAsJsonArray("adsPackages")) store.collection("adsPackages").add(e.getAsJsonObject().deepCopy());
        server.route("GET", "eateries/{eateryId}/announcement-history", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            call.ok(newestFirst(call, store.all("announcements", a -> a.get("eateryId").getAsInt() == eateryId)));
        });
        server.route("GET", "eateries/{eateryId}/previews/info", call -> {
            // The eatery as a customer sees it, with its menu's groups and dishes (the quote preview).
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject info = eatery.deepCopy();
            com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
            for (JsonElement g : store.all("groups", o -> o.get("eateryId").getAsInt() == info.get("id").getAsInt())) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                group.add("dishes", store.all("dishes", d -> d.get("groupDishId").getAsInt() == group.get("id").getAsInt()));
                groups.add(group);
            }
            info.add("groupDishes", groups);
            call.ok(info);
        });
        server.route("GET", "eateries/{eateryId}/ad-wallet", call -> {
            JsonObject wallet = wallet(call);
            if (wallet != null) call.ok(wallet);
        });
        server.route("GET", "eateries/{eateryId}/advertisements/sections/active", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            call.ok(store.all("upSections", s -> s.get("eateryId").getAsInt() == eateryId));
        });
        server.route("POST", "eateries/{eateryId}/advertisements/up", call -> {
            JsonObject wallet = wallet(call);
            if (wallet == null) return;
            int eateryId = wallet.get("eateryId").getAsInt();
            JsonObject body = call.body();
            int sectionId = body.has("sectionId") && !body.get("sectionId").isJsonNull() ? body.get("sectionId").getAsInt() : -1;
            JsonObject section = store.find("upSections",
                    s -> s.get("eateryId").getAsInt() == eateryId && s.get("sectionId").getAsInt() == sectionId);
            if (section == null) {
                call.notFound("mục quảng cáo " + sectionId);
                return;
            }
            int cost = section.get("upTurnRequirement").getAsInt();
            JsonObject entry;
            synchronized (store) {
                int left = wallet.get("upTurnCount").getAsInt();
                if (left < cost) {
                    call.error(400, 400319, "Không đủ lượt up: còn " + left + ", cần " + cost);
                    return;
                }
                wallet.addProperty("upTurnCount", left - cost);
                entry = new JsonObject();
                entry.addProperty("eateryId", eateryId);
                entry.addProperty("action", "up_ad_section");
                entry.addProperty("upTurnCountChange", -cost);
                entry.addProperty("upTurnCount", left);
                entry.addProperty("createdAt", PaymentOrderResource.ISO.format(Instant.now()));
                JsonObject used = new JsonObject();
                used.add("itemType", section.get("itemType"));
                used.addProperty("sectionId", sectionId);
                used.add("sectionName", section.get("name"));
                if (section.has("dish")) used.add("dish", section.get("dish"));
                if (section.has("keyword")) used.add("keyword", section.get("keyword"));
                entry.add("usedUpTurn", used);
                entry = store.insert("upHistories", entry);
            }
            call.ok(entry);
        });
        server.route("GET", "eateries/{eateryId}/up-histories", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            call.ok(newestFirst(call, store.all("upHistories", h -> h.get("eateryId").getAsInt() == eateryId)));
        });
        registerQuoteWrites(server, store);
    }

    /** The quote writes: the eatery's own quotes, their content checked as the app checks it. */
    private static void registerQuoteWrites(StubServer server, Store store) {
        server.route("POST", "eateries/{eateryId}/announcements", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            JsonObject body = eatery == null ? null : quoteBody(call);
            if (body == null) return;
            body.addProperty("eateryId", eatery.get("id").getAsInt());
            body.addProperty("createdAt", PaymentOrderResource.ISO.format(Instant.now()));
            body.addProperty("isActive", true);
            call.ok(store.insert("announcements", body));
        });
        server.route("PUT", "eateries/{eateryId}/announcements/{announcementId}", call -> {
            JsonObject quote = ownQuote(call, store);
            JsonObject body = quote == null ? null : quoteBody(call);
            if (body == null) return;
            body.addProperty("updatedAt", Instant.now().toString());
            call.ok(store.merge(quote, body));
        });
        server.route("DELETE", "eateries/{eateryId}/announcements/{announcementId}", call -> {
            JsonObject quote = ownQuote(call, store);
            if (quote == null) return;
            store.remove("announcements", quote.get("id").getAsInt());
            call.ok(quote);
        });
    }

    private static JsonObject ownQuote(Call call, Store store) throws IOException {
        JsonObject eatery = EateryResource.owned(call, "eateryId");
        if (eatery == null) return null;
        int id = Integer.parseInt(call.param("announcementId"));
        JsonObject quote = store.find("announcements",
                a -> a.get("id").getAsInt() == id && a.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
        if (quote == null) call.notFound("bài đăng " + id);
        return quote;
    }

    private static JsonObject quoteBody(Call call) throws IOException {
        JsonObject body = call.body();
        String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString().trim() : "";
        if (content.length() < 30 || content.length() > 160) {
            call.error(400, 400, "Nội dung bài đăng phải từ 30 đến 160 ký tự");
            return null;
        }
        JsonObject quote = new JsonObject();
        quote.addProperty("content", content);
        quote.add("photos", body.has("photos") && body.get("photos").isJsonArray() ? body.get("photos") : new JsonArray());
        return quote;
    }

    /** The rows by createdAt, newest first unless sort=oldest, cut to limit when given. */
    private static JsonArray newestFirst(Call call, JsonArray rows) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : rows) entries.add(e.getAsJsonObject());
        Comparator<JsonObject> byTime = Comparator.comparing(h -> h.get("createdAt").getAsString());
        entries.sort("oldest".equals(call.query("sort")) ? byTime : byTime.reversed());
        String limit = call.query("limit");
        int max = limit == null ? entries.size() : Math.min(entries.size(), Integer.parseInt(limit));
        JsonArray out = new JsonArray();
        for (JsonObject h : entries.subList(0, max)) out.add(h);
        return out;
    }

    /** The wallet of the eatery named by {eateryId}, when the signed-in account owns it; else answers 404. */
    private static JsonObject wallet(Call call) throws IOException {
        JsonObject eatery = EateryResource.owned(call, "eateryId");
        if (eatery == null) return null;
        int eateryId = eatery.get("id").getAsInt();
        JsonObject wallet = call.store().find("adWallets", w -> w.get("eateryId").getAsInt() == eateryId);
        if (wallet == null) call.notFound("ví quảng cáo của cửa hàng " + eateryId);
        return wallet;
    }
}
