/*
 * Part of the stand-in API server (see StubServer): what the merchant pays for (the merchant
 * contract's join fee, ads packages, free-ship packages, LoSupply orders) and how (OrderUseCase):
 *
 *   .../paid-by-merchant-wallet   settled here: the eatery's wallet pays (400 when it holds too
 *                                 little) and the bought thing is recorded at once
 *   .../paid-by-zalopay-app       a ZaloPay transaction {appId, zpTransToken} is opened, unpaid
 *   .../paid-by-zalopay, -epay    a gateway transaction {appid, apptransid} is opened, unpaid
 *   .../paid-by-momo-app          refused: the MoMo app stand-in never pays, so no MoMo payment
 *                                 reaches this server
 *   .../app-trans:{t}, zp-trans:{t}  what a transaction bought: 404 for an unknown one, 400 while
 *                                 it stays unpaid (the payment apps' stand-in answers unpaid)
 * Routes: eateries/{e}/contract-payment-status, eateries/{e}/contract/...; eateries/{e}/advertisements
 * (cash: recorded unpaid) and .../advertisements/paid-by-..., advertisements/{app,zp}-trans:{t};
 * eateries/{e}/shipping-fee-packages/...; eateries/{e}/orders (cash on delivery), /paid-by-... and /estimate,
 * supplies/orders/{app,zp}-trans:{t}, eateries/{e}/supplies/orders/{id}, eateries/{e}/supplies/config;
 * payment/gateway, payment/zp-gateway: the gateways' web pages, which answer unpaid;
 * eateries/{e}/invoices (GET, DELETE /{id}); promotions (GET ?eateryId=, POST {code}: the LoSupply
 * promotion the code names for the city of the supplier or eatery named), promotions/code:{code}, promotions/{code}/unsupported-dishes?dishIds=,
 * users/me/coupons?eateryId=; the payment methods each area takes (eateries/{e}/payment-fees,
 * eateries/{e}/{advertisements,contract,shipping-fee-packages}/payment-fees, without the wallet when
 * ?isEnableMerchantWalletPay=false) and payment/methods/method:{m}/banks (PaymentUseCase).
 * The LoSupply checkout orders from a supplier (seed "suppliers"; its profile: EateryResource):
 * eateries/{supplier}/orders/paid-by-... with the account's buyerEateryId pays the lines and the
 * supplier's shipping fee (eateries/{supplier}/shipping-fees?distance=), less what its promotionCode
 * takes off, from the buyer's wallet; the
 * order is the supplier's (eateryId) and the buyer's (buyerEateryId, which lists and reads it);
 * maps/api/distancematrix gives the distance between two points.
 * Seed: stubs/server/payment-seed.json.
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
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class PaymentOrderResource {
    /** The ISO time with milliseconds that the app's DateUtils reads. */
    static final java.time.format.DateTimeFormatter ISO =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    private PaymentOrderResource() {
    }

    /** What a paid-for call records once it is paid. */
    interface Purchase {
        /** The thing bought and its price, or null after answering why not. */
        JsonObject prepare(Call call, JsonObject eatery) throws IOException;

        /** Records the thing as paid and answers what the app reads back. */
        JsonObject settle(JsonObject eatery, JsonObject thing, String method);
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.payment.seed",
                "stubs/server/payment-seed.json")), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) store.collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }

        // the merchant contract
        server.route("GET", "eateries/{eateryId}/contract-payment-status", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject fee = ofEatery(store, "contractPayments", eatery);
            JsonObject status = new JsonObject();
            boolean paid = ContractResource.paid(store, eatery.get("id").getAsInt());
            status.addProperty("isHavingActiveContract", ofEatery(store, "contracts", eatery) != null);
            // The fee may be paid while it is unpaid (a paid one is refused below).
            status.addProperty("isAllowedToPay", fee != null && !paid);
            status.addProperty("isPaid", paid);
            call.ok(status);
        });
        payable(server, "eateries/{eateryId}/contract", "contract", new Purchase() {
            public JsonObject prepare(Call call, JsonObject eatery) throws IOException {
                JsonObject fee = ofEatery(store, "contractPayments", eatery);
                if (fee == null) call.notFound("phí hợp đồng của cửa hàng " + eatery.get("id"));
                else if (!fee.get("paidByEateryManagerAt").isJsonNull()) call.error(400, 400, "Hợp đồng đã được thanh toán");
                else return price(fee, fee.get("joinFee").getAsDouble());
                return null;
            }

            public JsonObject settle(JsonObject eatery, JsonObject fee, String method) {
                fee.addProperty("paidByEateryManagerAt", ISO.format(Instant.now()));
                fee.addProperty("paymentMethod", method);
                return fee;
            }
        });
        lookups(server, "eateries/{eateryId}/contract", "eateryId", "contract");

        // ads packages
        Purchase ad = new Purchase() {
            public JsonObject prepare(Call call, JsonObject eatery) throws IOException {
                JsonObject body = call.body();
                int packageId = body.has("registerPackageId") ? body.get("registerPackageId").getAsInt() : -1;
                JsonObject pack = store.byId("adsPackages", packageId);
                if (pack == null) {
                    call.notFound("gói quảng cáo " + packageId);
                    return null;
                }
                JsonObject thing = body.deepCopy();
                thing.addProperty("eateryId", eatery.get("id").getAsInt());
                thing.addProperty("sectionName", pack.get("name").getAsString());
                thing.add("itemType", pack.get("itemType"));
                thing.add("timeInterval", pack.get("timeInterval"));
                thing.add("upTurnCount", pack.get("upTurnCount"));
                // A dish ad is answered with its dish (the app reads the dish, not its id).
                if (body.has("dishId")) thing.add("dish", store.byId("dishes", body.get("dishId").getAsInt()));
                // The total the app counts (AdvertisementModel.getTotalPrice): the package, each
                // extra category at the package's price, and each package bought along (buy more up).
                double total = pack.get("price").getAsDouble();
                JsonArray categories = new JsonArray();
                for (JsonElement id : body.has("additionalCategories") && body.get("additionalCategories").isJsonArray()
                        ? body.getAsJsonArray("additionalCategories") : new JsonArray()) {
                    JsonObject category = store.find("serviceCategories", c -> c.get("id").getAsInt() == id.getAsInt());
                    JsonObject bought = new JsonObject();
                    bought.add("id", id);
                    bought.addProperty("value", category == null ? "" : category.get("value").getAsString());
                    bought.addProperty("price", pack.has("additionalCategoriesPrice") ? pack.get("additionalCategoriesPrice").getAsDouble() : 0);
                    total += bought.get("price").getAsDouble();
                    categories.add(bought);
                }
                thing.add("additionCategoryPurchase", body.has("additionalCategories") ? body.get("additionalCategories") : new JsonArray());
                thing.add("additionalCategories", categories);
                JsonArray along = new JsonArray();
                for (JsonElement e : body.has("additionalAdPackages") && body.get("additionalAdPackages").isJsonArray()
                        ? body.getAsJsonArray("additionalAdPackages") : new JsonArray()) {
                    JsonObject more = store.byId("adsPackages", e.getAsJsonObject().get("registerPackageId").getAsInt());
                    if (more == null) {
                        call.notFound("gói quảng cáo " + e.getAsJsonObject().get("registerPackageId"));
                        return null;
                    }
                    total += more.get("price").getAsDouble();
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    for (String field : new String[] {"upTurnCount", "price", "sectionName", "itemType"}) if (more.has(field)) line.add(field, more.get(field));
                    along.add(line);
                }
                thing.add("additionalAdPackages", along);
                // It runs from the day picked (startTime, unix seconds; none: now) for the package's timeInterval seconds.
                long picked = body.has("startTime") ? body.get("startTime").getAsLong() : 0;
                Instant start = picked > 0 ? Instant.ofEpochSecond(picked) : Instant.now();
                thing.addProperty("startTime", ISO.format(start));
                thing.addProperty("endTime", ISO.format(start.plus(java.time.Duration.ofSeconds(pack.get("timeInterval").getAsLong())).minusSeconds(1)));
                return price(thing, total);
            }

            public JsonObject settle(JsonObject eatery, JsonObject thing, String method) {
                thing.addProperty("paymentMethod", method);
                thing.addProperty("status", "cod".equals(method) ? "unpaid" : "paid");
                thing.addProperty("createdAt", ISO.format(Instant.now()));
                if (!"cod".equals(method)) AdsUpResource.credit(store, thing);
                return store.insert("advertisements", thing);
            }
        };
        server.route("POST", "eateries/{eateryId}/advertisements", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            JsonObject thing = eatery == null ? null : ad.prepare(call, eatery);
            if (thing != null) call.ok(ad.settle(eatery, thing, "cod"));
        });
        payable(server, "eateries/{eateryId}/advertisements", "ads", ad);
        lookups(server, "advertisements", null, "ads");

        // free-ship packages
        payable(server, "eateries/{eateryId}/shipping-fee-packages", "freeship", new Purchase() {
            public JsonObject prepare(Call call, JsonObject eatery) throws IOException {
                JsonObject body = call.body();
                int packageId = body.has("shippingFeePackageId") ? body.get("shippingFeePackageId").getAsInt() : -1;
                JsonObject pack = store.byId("shippingFeePackages", packageId);
                if (pack == null) {
                    call.notFound("gói miễn phí vận chuyển " + packageId);
                    return null;
                }
                JsonObject thing = pack.deepCopy();
                thing.remove("id");
                thing.addProperty("eateryId", eatery.get("id").getAsInt());
                // The app sends the start as Unix seconds and reads the package's dates back as
                // ISO times; it runs timeInterval seconds (as the app reads it).
                Instant start = Instant.ofEpochSecond(body.has("startTime") ? body.get("startTime").getAsLong() : Instant.now().getEpochSecond());
                thing.addProperty("startTime", ISO.format(start));
                thing.addProperty("endTime", ISO.format(start.plus(java.time.Duration.ofSeconds(pack.get("timeInterval").getAsLong()))));
                thing.addProperty("orderUsedEateryShippingPackageCount", 0);
                // A bought package gives its orders as totalOrderQuantity (the offer's totalQuantityOrder).
                thing.add("totalOrderQuantity", pack.get("totalQuantityOrder"));
                return price(thing, pack.get("price").getAsDouble());
            }

            public JsonObject settle(JsonObject eatery, JsonObject thing, String method) {
                thing.addProperty("paymentMethod", method);
                return store.insert("eateryShippingFeePackages", thing);
            }
        });
        lookups(server, "eateries/{eateryId}/shipping-fee-packages", "eateryId", "freeship");

        // LoSupply orders
        Purchase supplyOrder = new Purchase() {
            public JsonObject prepare(Call call, JsonObject eatery) throws IOException {
                JsonObject body = call.body();
                JsonArray lines = new JsonArray();
                double total = 0;
                for (JsonElement e : body.has("lines") ? body.getAsJsonArray("lines") : new JsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject dish = store.byId("supplyDishes", line.get("dishId").getAsInt());
                    if (dish == null) {
                        call.notFound("mặt hàng " + line.get("dishId"));
                        return null;
                    }
                    int quantity = line.get("dishQuantity").getAsInt();
                    JsonObject out = new JsonObject();
                    out.add("dishId", dish.get("id"));
                    out.add("name", dish.get("name"));
                    out.addProperty("quantity", quantity);
                    out.add("price", dish.get("price"));
                    lines.add(out);
                    total += quantity * dish.get("price").getAsDouble();
                }
                if (lines.size() == 0) {
                    call.error(400, 400, "Đơn hàng chưa có mặt hàng");
                    return null;
                }
                JsonObject order = new JsonObject();
                // Ordered from a supplier: its shipping fee for the order's distance is paid too.
                JsonObject supplier = store.byId("suppliers", call.intParam("eateryId"));
                double fee = supplier != null && body.has("distance") ? shippingFee(supplier, body.get("distance").getAsDouble()) : 0;
                order.addProperty("shippingFee", fee);
                if (body.has("distance")) order.addProperty("distance", body.get("distance").getAsDouble() / 1000);
                JsonObject by = new JsonObject();
                by.add("id", call.user().get("id"));
                by.add("username", call.user().get("username"));
                order.add("createdBy", by);
                // The app reads an order's eateryId as its supplier (re-order, detail); the buyer is kept beside it.
                order.addProperty("eateryId", supplier != null ? supplier.get("id").getAsInt() : eatery.get("id").getAsInt());
                order.addProperty("buyerEateryId", eatery.get("id").getAsInt());
                order.addProperty("isLoSupplyOrder", true);
                order.add("note", body.get("note"));
                order.add("lines", lines);
                order.addProperty("total", total);
                double discount = discount(store, supplier != null ? supplier : eatery, body, total);
                if (discount > 0) {
                    order.addProperty("discount", discount);
                    order.add("promotionCode", body.get("promotionCode"));
                    // The order's detail shows the promotion it took.
                    order.add("promotion", store.find("supplyPromotions", p -> p.get("code").getAsString().equalsIgnoreCase(body.get("promotionCode").getAsString())));
                }
                // An order with a VAT invoice carries the eatery's invoice info and the tax at the
                // eatery's LoSupply rate; the order's fee includes it.
                if (body.has("isInvoice") && body.get("isInvoice").getAsBoolean()) {
                    JsonObject config = ofEatery(store, "losupplyConfigs", eatery);
                    int percent = config == null ? 0 : config.get("orderTaxValuePercent").getAsInt();
                    order.addProperty("isInvoice", true);
                    order.add("eateryInvoiceId", body.get("eateryInvoiceId"));
                    order.addProperty("taxValue", total * percent / 100);
                    return price(order, total + total * percent / 100 + fee - discount);
                }
                return price(order, total + fee - discount);
            }

            public JsonObject settle(JsonObject eatery, JsonObject order, String method) {
                order.addProperty("status", "ordered");
                order.addProperty("serviceName", "losupply");
                order.addProperty("paymentMethod", method);
                if ("merchantwalletpay".equals(method)) order.addProperty("paymentStatus", "paid");
                order.addProperty("createdAt", ISO.format(Instant.now()));
                // Delivered as the estimate says: the next day for more than three lines.
                order.addProperty("willBeDeliveredAt", ISO.format(Instant.now().plusSeconds(order.getAsJsonArray("lines").size() > 3 ? 24 * 3600 : 2 * 3600)));
                store.insert("orders", order);
                order.addProperty("code", "LSP" + order.get("id").getAsInt());
                return order;
            }
        };
        payable(server, "eateries/{eateryId}/orders", "supply", supplyOrder);
        server.route("POST", "eateries/{eateryId}/orders", call -> {
            // Cash on delivery (the checkout's default): placed, nothing paid now.
            JsonObject eatery = buyer(call);
            JsonObject order = eatery == null ? null : supplyOrder.prepare(call, eatery);
            if (order != null) call.ok(supplyOrder.settle(eatery, order, "cod"));
        });
        lookups(server, "supplies/orders", null, "supply");
        server.route("POST", "eateries/{eateryId}/orders/estimate", call -> {
            JsonObject eatery = buyer(call);
            JsonObject order = eatery == null ? null : supplyOrder.prepare(call, eatery);
            if (order == null) return;
            // An order of more than three lines is too large for today: it goes the next day.
            boolean large = order.getAsJsonArray("lines").size() > 3;
            JsonObject estimate = new JsonObject();
            estimate.addProperty("estimatedDeliveryTime", ISO.format(Instant.now().plusSeconds(large ? 24 * 3600 : 2 * 3600)));
            estimate.addProperty("typeDeliveryOrder", large ? "next_day" : "today");
            call.ok(estimate);
        });
        server.route("GET", "eateries/{eateryId}/supplies/orders/{id}", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject order = store.find("orders", o -> o.get("id").getAsString().equals(call.param("id"))
                    && buyerOf(o) == eatery.get("id").getAsInt());
            // The LoSupply tab asks by the eatery's own id for its order still in progress (the latest one).
            if (order == null && call.param("id").equals(eatery.get("id").getAsString())) {
                for (JsonElement e : store.all("orders", o -> buyerOf(o) == eatery.get("id").getAsInt() && OrderResource.bought(o)
                        && !java.util.Arrays.asList("done", "cancel", "return").contains(o.get("status").getAsString()))) {
                    if (order == null || e.getAsJsonObject().get("createdAt").getAsString().compareTo(order.get("createdAt").getAsString()) > 0) order = e.getAsJsonObject();
                }
                if (order == null) {
                    call.ok(null);
                    return;
                }
            }
            if (order == null) call.notFound("đơn hàng " + call.param("id"));
            else call.ok(OrderResource.view(store, order));
        });
        server.route("GET", "eateries/{eateryId}/supplies/config", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject config = ofEatery(store, "losupplyConfigs", eatery);
            call.ok(config != null ? config : new JsonObject());
        });

        // invoices
        server.route("GET", "eateries/{eateryId}/invoices", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) call.ok(store.all("invoices", i -> i.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
        });
        server.route("DELETE", "eateries/{eateryId}/invoices/{id}", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject invoice = store.find("invoices", i -> i.get("id").getAsString().equals(call.param("id"))
                    && i.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            if (invoice == null) {
                call.notFound("hoá đơn " + call.param("id"));
                return;
            }
            store.remove("invoices", invoice.get("id").getAsInt());
            JsonObject done = new JsonObject();
            done.addProperty("message", "Đã xoá hoá đơn");
            call.ok(done);
        });

        // payment methods: the fee list of each area, the banks of a gateway
        for (String area : new String[]{"orders", "advertisements", "contract", "shipping-fee-packages"}) {
            server.route("GET", area.equals("orders") ? "eateries/{eateryId}/payment-fees" : "eateries/{eateryId}/" + area + "/payment-fees", call -> {
                if (EateryResource.owned(call, "eateryId") == null) return;
                boolean wallet = !"false".equals(call.query("isEnableMerchantWalletPay"));
                call.ok(store.all("paymentFees", f -> f.getAsJsonArray("areas").contains(new com.google.gson.JsonPrimitive(area))
                        && (wallet || !"merchantwalletpay".equals(f.get("method").getAsString()))));
            });
        }
        server.route("GET", "payment/methods/method:{name}/banks", call -> {
            JsonObject method = store.find("paymentFees", f -> f.get("method").getAsString().equals(call.param("name")));
            if (method == null) {
                call.notFound("phương thức thanh toán " + call.param("name"));
                return;
            }
            JsonArray banks = new JsonArray();
            if (method.getAsJsonObject("paymentMethod").get("isBankRequired").getAsBoolean()) {
                for (JsonElement e : store.collection("banks")) {
                    JsonObject bank = e.getAsJsonObject().deepCopy();
                    bank.add("code", bank.get("alias"));
                    banks.add(bank);
                }
            }
            call.ok(banks);
        });

        // LoSupply promotions and coupons
        server.route("GET", "promotions", call -> {
            JsonObject eatery = shopOf(call, call.query("eateryId"));
            if (eatery != null) call.ok(store.all("supplyPromotions", p -> p.get("active").getAsBoolean()
                    && p.get("cityId").getAsInt() == eatery.get("cityId").getAsInt()));
        });
        server.route("POST", "promotions", call -> {
            JsonObject body = call.body();
            JsonObject eatery = shopOf(call, body.has("eateryId") ? body.get("eateryId").getAsString() : null);
            if (eatery == null) return;
            String code = body.has("code") ? body.get("code").getAsString().trim() : "";
            JsonObject promotion = store.find("supplyPromotions", p -> p.get("code").getAsString().equalsIgnoreCase(code)
                    && p.get("active").getAsBoolean() && p.get("cityId").getAsInt() == eatery.get("cityId").getAsInt());
            if (promotion == null) call.notFound("mã khuyến mãi " + code);
            else call.ok(promotion);
        });
        server.route("GET", "promotions/code:{code}", call -> {
            JsonObject promotion = store.find("supplyPromotions", p -> p.get("code").getAsString().equalsIgnoreCase(call.param("code"))
                    && p.get("active").getAsBoolean());
            if (promotion == null) call.notFound("mã khuyến mãi " + call.param("code"));
            else call.ok(promotion);
        });
        server.route("GET", "promotions/{code}/unsupported-dishes", call -> {
            JsonObject promotion = store.find("supplyPromotions", p -> p.get("code").getAsString().equalsIgnoreCase(call.param("code")));
            if (promotion == null) {
                call.notFound("mã khuyến mãi " + call.param("code"));
                return;
            }
            String asked = call.query("dishIds") == null ? "" : call.query("dishIds").replaceAll("[\\[\\] ]", "");
            JsonArray out = new JsonArray();
            for (JsonElement id : promotion.getAsJsonArray("unsupportedDishIds")) {
                if (!("," + asked + ",").contains("," + id.getAsString() + ",")) continue;
                JsonObject dish = store.byId("supplyDishes", id.getAsInt());
                JsonObject item = new JsonObject();
                item.add("id", id);
                item.add("name", dish == null ? null : dish.get("name"));
                out.add(item);
            }
            // The app's readers of this list (CheckoutPresenter, PromotionCodePresenter) end on an empty next URL.
            call.page(out, out.size(), "");
        });
        server.route("GET", "users/me/coupons", call -> {
            String eateryId = call.query("eateryId");
            int account = call.user().get("id").getAsInt();
            call.ok(store.all("couponBillings", c -> c.get("accountId").getAsInt() == account
                    && (eateryId == null || c.get("eateryId").getAsString().equals(eateryId))));
        });
        invoiceEdits(server);
        shipping(server);
        gateways(server);
    }

    /**
     * The web gateways' pages (PaymentWebView): payment/gateway?partnerCode=epay&appTransId= (ePay)
     * and payment/zp-gateway?apptransid= (ZaloPay), for an open transaction of the account's
     * eateries. A billing service's stand-in: it takes no payment and sends the page back to the
     * app's host with the transaction and an error code, the way a gateway answers unpaid.
     */
    private static void gateways(StubServer server) {
        for (String page : new String[]{"payment/gateway", "payment/zp-gateway"}) {
            server.route("GET", page, call -> {
                String id = call.query(page.equals("payment/gateway") ? "appTransId" : "apptransid");
                java.util.List<Integer> mine = call.store().eateryIdsOf(call.user());
                JsonObject transaction = call.store().find("paymentTransactions", t -> t.get("apptransid").getAsString().equals(id)
                        && mine.contains(t.get("eateryId").getAsInt()));
                if (transaction == null) {
                    call.notFound("giao dịch " + id);
                    return;
                }
                String partner = call.query("partnerCode") == null ? "zalopay" : call.query("partnerCode");
                call.exchange.getResponseHeaders().set("Location", "https://merchant.example/payment/result?partnerCode="
                        + partner + "&appTransId=" + id + "&errorCode=" + 400402);
                call.exchange.sendResponseHeaders(302, -1);
            });
        }
    }

    /**
     * The eatery that pays: a LoSupply checkout posts to its supplier's orders (eateries/{supplier})
     * and names the account's eatery that buys as buyerEateryId; other purchases (no buyer) are the
     * path's eatery's.
     */
    private static JsonObject buyer(Call call) throws IOException {
        JsonObject body = call.body();
        if (!body.has("buyerEateryId") || body.get("buyerEateryId").getAsInt() == 0) return EateryResource.owned(call, "eateryId");
        if (call.store().byId("suppliers", call.intParam("eateryId")) == null) {
            call.notFound("nhà cung cấp " + call.param("eateryId"));
            return null;
        }
        return eateryOf(call, body.get("buyerEateryId").getAsString());
    }

    /**
     * The checkout's distance and shipping fee: maps/api/distancematrix in the maps API's own form
     * (the straight-line distance between origins and destinations, in metres), and a LoSupply
     * supplier's shipping fee for a distance: its base fee up to 3 km, feePerKm for each km on.
     */
    private static void shipping(StubServer server) {
        server.route("GET", "maps/api/distancematrix", call -> {
            String[] from = call.query("origins").split(","), to = call.query("destinations").split(",");
            double la1 = Math.toRadians(Double.parseDouble(from[0])), la2 = Math.toRadians(Double.parseDouble(to[0]));
            double dLng = Math.toRadians(Double.parseDouble(to[1]) - Double.parseDouble(from[1]));
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
            JsonObject distance = new JsonObject();
            distance.addProperty("value", Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
            call.send(200, JsonParser.parseString("{\"rows\":[{\"elements\":[{\"distance\":" + distance + "}]}]}"));
        });
        server.route("GET", "eateries/{eateryId}/shipping-fees", call -> {
            JsonObject supplier = server.store().byId("suppliers", call.intParam("eateryId"));
            if (supplier == null) {
                call.notFound("nhà cung cấp " + call.param("eateryId"));
                return;
            }
            double km = Double.parseDouble(call.query("distance")) / 1000;
            JsonObject fee = new JsonObject();
            fee.addProperty("shippingFee", shippingFee(supplier, km * 1000));
            fee.add("actualShippingFee", fee.get("shippingFee"));
            fee.addProperty("distance", km);
            call.ok(fee);
        });
    }

    private static double shippingFee(JsonObject supplier, double metres) {
        return supplier.get("shippingFee").getAsDouble() + Math.max(0, Math.ceil(metres / 1000 - 3)) * supplier.get("feePerKm").getAsDouble();
    }

    /** The eatery that bought an order: a LoSupply order's buyerEateryId, else the order's own eatery. */
    static int buyerOf(JsonObject order) {
        return (order.has("buyerEateryId") ? order.get("buyerEateryId") : order.get("eateryId")).getAsInt();
    }

    /** The shop a promotion is asked for (the checkout names its supplier): a supplier, else the account's eatery. */
    private static JsonObject shopOf(Call call, String id) throws IOException {
        JsonObject supplier = call.store().find("suppliers", s -> s.get("id").getAsString().equals(id));
        return supplier != null ? supplier : eateryOf(call, id);
    }

    /** The account's eatery the id names, or null after answering 404. */
    private static JsonObject eateryOf(Call call, String id) throws IOException {
        call.params.put("eateryOf", String.valueOf(id));
        return EateryResource.owned(call, "eateryOf");
    }

    private static JsonObject ofEatery(Store store, String collection, JsonObject eatery) {
        return store.find(collection, o -> o.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
    }

    /**
     * What the order's promotionCode takes off its items' total, as the app counts it (PromotionModel):
     * a percent, floored to the thousand, up to its maxDiscount, or a fixed value; nothing for a code
     * of another city, below its minimum or with a dish it leaves out.
     */
    private static double discount(Store store, JsonObject shop, JsonObject body, double total) {
        String code = body.has("promotionCode") && !body.get("promotionCode").isJsonNull() ? body.get("promotionCode").getAsString() : "";
        JsonObject promotion = store.find("supplyPromotions", p -> p.get("code").getAsString().equalsIgnoreCase(code)
                && p.get("active").getAsBoolean() && p.get("cityId").getAsInt() == shop.get("cityId").getAsInt());
        if (promotion == null || total < promotion.get("minimumOrderValue").getAsDouble()) return 0;
        for (JsonElement line : body.getAsJsonArray("lines")) {
            for (JsonElement id : promotion.getAsJsonArray("unsupportedDishIds")) {
                if (id.getAsInt() == line.getAsJsonObject().get("dishId").getAsInt()) return 0;
            }
        }
        double value = promotion.get("value").getAsDouble();
        if (!"percent".equals(promotion.get("promotionType").getAsString())) return value;
        double off = value / 100 * total;
        return off > promotion.get("maxDiscount").getAsDouble() ? promotion.get("maxDiscount").getAsDouble() : 1000 * Math.floor(off / 1000);
    }

    private static JsonObject price(JsonObject thing, double amount) {
        thing.addProperty("price", amount);
        thing.addProperty("totalUserFee", amount);
        return thing;
    }

    /** The paid-by-... routes under base for one kind of purchase. */
    private static void payable(StubServer server, String base, String kind, Purchase purchase) {
        Store store = server.store();
        for (String method : new String[]{"merchant-wallet", "momo-app", "zalopay-app", "zalopay", "epay"}) {
            server.route("POST", base + "/paid-by-" + method, call -> {
                JsonObject eatery = buyer(call);
                JsonObject thing = eatery == null ? null : purchase.prepare(call, eatery);
                if (thing == null) return;
                double amount = thing.get("price").getAsDouble();
                switch (method) {
                    case "merchant-wallet": {
                        JsonObject wallet = ofEatery(store, "wallets", eatery);
                        if (wallet == null || wallet.get("balance").getAsDouble() < amount) {
                            call.error(400, 400600, "Số dư ví không đủ để thanh toán");
                            return;
                        }
                        wallet.addProperty("balance", wallet.get("balance").getAsDouble() - amount);
                        call.ok(purchase.settle(eatery, thing, "merchantwalletpay"));
                        return;
                    }
                    case "momo-app":
                        call.error(400, 400402, "Giao dịch MoMo chưa được thanh toán");
                        return;
                    default: {
                        JsonObject transaction = new JsonObject();
                        transaction.addProperty("kind", kind);
                        transaction.addProperty("eateryId", eatery.get("id").getAsInt());
                        transaction.addProperty("amount", amount);
                        transaction.addProperty("status", "unpaid");
                        transaction.add("purchase", thing);
                        transaction.addProperty("apptransid", "APP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT));
                        transaction.addProperty("zpTransToken", "ZP" + UUID.randomUUID().toString().replace("-", ""));
                        store.insert("paymentTransactions", transaction);
                        JsonObject answer = new JsonObject();
                        if (method.equals("zalopay-app")) {
                            answer.addProperty("appId", 2553);
                            answer.add("zpTransToken", transaction.get("zpTransToken"));
                        } else {
                            answer.addProperty("appid", method.equals("epay") ? "epay" : "2553");
                            answer.add("apptransid", transaction.get("apptransid"));
                        }
                        call.ok(answer);
                    }
                }
            });
        }
    }

    /** base/app-trans:{t} and base/zp-trans:{t}: what a transaction of this kind bought. */
    private static void lookups(StubServer server, String base, String eateryParam, String kind) {
        Store store = server.store();
        for (String by : new String[]{"app-trans", "zp-trans"}) {
            String field = by.equals("app-trans") ? "apptransid" : "zpTransToken";
            server.route("GET", base + "/" + by + ":{t}", call -> {
                JsonObject eatery = eateryParam == null ? null : EateryResource.owned(call, eateryParam);
                if (eateryParam != null && eatery == null) return;
                java.util.List<Integer> mine = store.eateryIdsOf(call.user());
                JsonObject transaction = store.find("paymentTransactions", t -> t.get("kind").getAsString().equals(kind)
                        && t.get(field).getAsString().equals(call.param("t")) && mine.contains(t.get("eateryId").getAsInt())
                        && (eatery == null || t.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
                if (transaction == null) call.notFound("giao dịch " + call.param("t"));
                else if (!"paid".equals(transaction.get("status").getAsString())) call.error(400, 400402, "Giao dịch chưa được thanh toán");
                else call.ok(transaction.get("result"));
            });
        }
    }

    /** eateries/{e}/invoices POST (a new invoice of the eatery) and PUT /{id} (its details changed). */
    private static void invoiceEdits(StubServer server) {
        Store store = server.store();
        server.route("POST", "eateries/{eateryId}/invoices", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null || !invoiceValid(call)) return;
            JsonObject invoice = store.merge(new JsonObject(), call.body());
            invoice.addProperty("eateryId", eatery.get("id").getAsInt());
            call.ok(store.insert("invoices", invoice));
        });
        server.route("PUT", "eateries/{eateryId}/invoices/{id}", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null || !invoiceValid(call)) return;
            JsonObject invoice = store.find("invoices", i -> i.get("id").getAsString().equals(call.param("id"))
                    && i.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            if (invoice == null) call.notFound("hoá đơn " + call.param("id"));
            else call.ok(store.merge(invoice, call.body()));
        });
    }

    /** An invoice needs a company name and a tax code; else 400. */
    private static boolean invoiceValid(Call call) throws IOException {
        JsonObject body = call.body();
        for (String field : new String[]{"name", "taxCode"}) {
            if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().trim().isEmpty()) {
                call.error(400, 400401, "Thiếu " + field + " của hoá đơn");
                return false;
            }
        }
        return true;
    }
}
