/*
 * Part of the stand-in API server (see StubServer): stock moving in and out of an eatery's
 * warehouse cells (WarehouseResource's "cells") and what the merchant bought to use later:
 *   GET eateries/{e}/warehouses/{w}/path/shortest?dishId=&quantity=  the cells to walk to, in
 *       order, until they hold the quantity (400 when the warehouse holds too little)
 *   GET eateries/{e}/warehouses/dishes/{dishId}     the dish and its stock in the warehouse
 *   POST services/{s}/qrcodes                       export: takes the quantity out of the dish's
 *       cells (400 when short) and marks the order line exported ("done"); PUT
 *       services/{s}/qrcodes/{id}/cancel puts it back, once, and the line back to "processing"
 *   GET eateries/{e}/order-returns/history[?status=processing], GET order-returns/{id}
 *   POST services/{s}/qrcodes/import                a returned line goes back into a cell and is
 *       done; the request is done when all its lines are (400 for a line already back)
 *   GET eateries/{e}/shipping-fee-packages, eateries/{e}/shipping-fee-package/{id}: the free-ship
 *       packages the eatery bought (PaymentOrderResource records them)
 *   GET eateries/{e}/industries                     the industries whose groups hold a dish in
 *       stock, each with those groups (the stock tab)
 * Seed: stubs/server/stock-seed.json.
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
import java.util.List;
import java.util.Map;

final class StockResource {
    private StockResource() {
    }

    private static int quantity(JsonObject cell) {
        return cell.has("quantity") ? cell.get("quantity").getAsInt() : 0;
    }

    /** The cells of the account's warehouses holding the dish, fullest first. */
    private static JsonArray cellsOf(Store store, int dishId) {
        JsonArray cells = store.all("cells", c -> c.has("dishId") && c.get("dishId").getAsInt() == dishId && quantity(c) > 0);
        List<JsonElement> sorted = new java.util.ArrayList<>();
        cells.forEach(sorted::add);
        sorted.sort((a, b) -> quantity(b.getAsJsonObject()) - quantity(a.getAsJsonObject()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private static int stock(Store store, int dishId) {
        int total = 0;
        for (JsonElement c : cellsOf(store, dishId)) total += quantity(c.getAsJsonObject());
        return total;
    }

    /** A dish's wallet: the stock its cells hold and how many exports (not cancelled) took it. */
    static JsonObject wallet(Store store, JsonObject dish) {
        JsonObject wallet = new JsonObject();
        wallet.add("id", dish.get("id"));
        wallet.add("dishId", dish.get("id"));
        wallet.addProperty("stockCount", stock(store, dish.get("id").getAsInt()));
        wallet.addProperty("soldCount", store.all("exports", x -> x.get("dishId").getAsInt() == dish.get("id").getAsInt()
                && !"cancel".equals(x.get("status").getAsString())).size());
        return wallet;
    }

    private static int intOf(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsInt() : -1;
    }

    /** The order line an export is for shows it in the field the app reads (LineModel.exportStatus). */
    private static void exportStatus(Store store, int lineId, String status) {
        for (JsonElement order : store.all("orders", o -> o.has("lines")))
            for (JsonElement line : order.getAsJsonObject().getAsJsonArray("lines"))
                if (intOf(line.getAsJsonObject(), "id") == lineId) line.getAsJsonObject().addProperty("exportStatus", status);
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.stock.seed",
                "stubs/server/stock-seed.json")), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) store.collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        server.route("GET", "eateries/{eateryId}/warehouses/{warehouseId}/path/shortest", call -> {
            if (EateryResource.owned(call, "eateryId") == null) return;
            int dishId = Integer.parseInt(call.query("dishId"));
            int wanted = Integer.parseInt(call.query("quantity"));
            JsonArray path = new JsonArray();
            for (JsonElement e : cellsOf(store, dishId)) {
                if (wanted <= 0) break;
                JsonObject cell = e.getAsJsonObject();
                if (!cell.get("warehouseId").getAsString().equals(call.param("warehouseId"))) continue;
                path.add(cell.get("coordinate"));
                wanted -= quantity(cell);
            }
            if (wanted > 0) {
                call.error(400, 400, "Không đủ hàng trong kho");
                return;
            }
            JsonObject route = new JsonObject();
            route.add("path", path);
            JsonArray paths = new JsonArray();
            paths.add(route);
            call.ok(paths);
        });
        server.route("GET", "eateries/{eateryId}/warehouses/dishes/{dishId}", call -> {
            if (EateryResource.owned(call, "eateryId") == null) return;
            JsonObject dish = store.byId("supplyDishes", Integer.parseInt(call.param("dishId")));
            if (dish == null) {
                call.notFound("mặt hàng " + call.param("dishId"));
                return;
            }
            JsonObject out = new JsonObject();
            out.add("id", dish.get("id"));
            out.add("name", dish.get("name"));
            out.add("wallet", wallet(store, dish));
            call.ok(out);
        });
        server.route("POST", "services/{service}/qrcodes", call -> {
            JsonObject body = call.body();
            int dishId = intOf(body, "dishId");
            int wanted = intOf(body, "dishQuantity");
            if (wanted <= 0 || stock(store, dishId) < wanted) {
                call.error(400, 400, "Không đủ hàng để xuất");
                return;
            }
            JsonArray taken = new JsonArray();
            for (JsonElement e : cellsOf(store, dishId)) {
                JsonObject cell = e.getAsJsonObject();
                int take = Math.min(wanted, quantity(cell));
                cell.addProperty("quantity", quantity(cell) - take);
                JsonObject part = new JsonObject();
                part.add("cellId", cell.get("id"));
                part.addProperty("quantity", take);
                taken.add(part);
                wanted -= take;
                if (wanted == 0) break;
            }
            JsonObject export = body.deepCopy();
            export.addProperty("service", call.param("service"));
            export.addProperty("status", "exported");
            export.add("taken", taken);
            exportStatus(store, intOf(body, "orderLineId"), "done");
            call.ok(store.insert("exports", export));
        });
        server.route("PUT", "services/{service}/qrcodes/{id}/cancel", call -> {
            JsonObject export = store.find("exports", x -> x.get("id").getAsString().equals(call.param("id")));
            if (export == null) {
                call.notFound("phiếu xuất " + call.param("id"));
                return;
            }
            if ("cancel".equals(export.get("status").getAsString())) {
                call.error(400, 400, "Phiếu xuất đã huỷ");
                return;
            }
            for (JsonElement e : export.getAsJsonArray("taken")) {
                JsonObject cell = store.byId("cells", e.getAsJsonObject().get("cellId").getAsInt());
                cell.addProperty("quantity", quantity(cell) + e.getAsJsonObject().get("quantity").getAsInt());
            }
            export.addProperty("status", "cancel");
            exportStatus(store, intOf(export, "orderLineId"), "processing");
            call.ok(export);
        });
        server.route("GET", "eateries/{eateryId}/order-returns/history", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            boolean processing = "processing".equals(call.query("status"));
            if (eatery != null) call.ok(store.all("orderReturns", r -> r.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                    && (!processing || !"DONE".equals(r.get("status").getAsString()))));
        });
        server.route("GET", "order-returns/{id}", call -> {
            List<Integer> mine = store.eateryIdsOf(call.user());
            JsonObject request = store.find("orderReturns", r -> r.get("id").getAsString().equals(call.param("id"))
                    && mine.contains(r.get("eateryId").getAsInt()));
            if (request == null) call.notFound("yêu cầu trả hàng " + call.param("id"));
            else call.ok(request);
        });
        server.route("POST", "services/{service}/qrcodes/import", call -> {
            JsonObject body = call.body();
            List<Integer> mine = store.eateryIdsOf(call.user());
            JsonObject request = store.find("orderReturns", r -> r.get("id").getAsInt() == intOf(body, "returnOrderId")
                    && mine.contains(r.get("eateryId").getAsInt()));
            JsonObject line = null;
            for (JsonElement e : request == null ? new JsonArray() : request.getAsJsonArray("lines")) {
                if (e.getAsJsonObject().get("id").getAsInt() == intOf(body, "orderLineId")) line = e.getAsJsonObject();
            }
            if (line == null) {
                call.notFound("dòng trả hàng " + intOf(body, "orderLineId"));
                return;
            }
            if ("DONE".equals(line.get("status").getAsString())) {
                call.error(400, 400, "Hàng đã được nhập lại");
                return;
            }
            int dishId = line.get("dishId").getAsInt();
            JsonObject cell = store.find("cells", c -> c.has("dishId") && c.get("dishId").getAsInt() == dishId);
            if (cell == null) cell = store.find("cells", c -> quantity(c) == 0);
            cell.addProperty("dishId", dishId);
            cell.addProperty("quantity", quantity(cell) + line.get("quantity").getAsInt());
            line.addProperty("status", "DONE");
            boolean allDone = true;
            for (JsonElement e : request.getAsJsonArray("lines")) allDone &= "DONE".equals(e.getAsJsonObject().get("status").getAsString());
            if (allDone) request.addProperty("status", "DONE");
            call.ok(body);
        });
        server.route("GET", "eateries/{eateryId}/shipping-fee-packages", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) call.ok(store.all("eateryShippingFeePackages", p -> p.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
        });
        server.route("GET", "eateries/{eateryId}/shipping-fee-package/{id}", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject bought = store.find("eateryShippingFeePackages", p -> p.get("id").getAsString().equals(call.param("id"))
                    && p.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            if (bought == null) call.notFound("gói miễn phí vận chuyển " + call.param("id"));
            else call.ok(bought);
        });
        server.route("GET", "eateries/{eateryId}/industries", call -> {
            if (EateryResource.owned(call, "eateryId") == null) return;
            JsonArray industries = new JsonArray();
            for (JsonElement e : store.collection("industries")) {
                JsonObject industry = e.getAsJsonObject().deepCopy();
                int id = industry.get("id").getAsInt();
                JsonArray groups = store.all("supplyGroups", g -> g.get("industryId").getAsInt() == id
                        && store.all("supplyDishes", d -> d.get("groupDishId").getAsInt() == g.get("id").getAsInt()
                        && stock(store, d.get("id").getAsInt()) > 0).size() > 0);
                industry.add("groupDishes", groups);
                if (groups.size() > 0) industries.add(industry);
            }
            call.ok(industries);
        });
    }
}
