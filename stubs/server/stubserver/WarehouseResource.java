/*
 * Part of the stand-in API server (see StubServer): an eatery's warehouse: its cells ("cells",
 * each holding a quantity of one dish; ?dishId= keeps the cells of that dish) and imports, which
 * add the imported quantity to a cell (a cell that holds another dish refuses it, 400); later
 * reads see it. Also the packages an eatery can buy:
 * free-ship packages and ads packages.
 */
package stubserver;

import com.google.gson.JsonObject;

final class WarehouseResource {
    private WarehouseResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", "eateries/{eateryId}/warehouses/{warehouseId}/cells", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            String dishId = call.query("dishId");
            call.ok(store.all("cells", c -> c.get("warehouseId").getAsString().equals(call.param("warehouseId"))
                    && (dishId == null || (c.has("dishId") && c.get("dishId").getAsString().equals(dishId)))));
        });
        server.route("PUT", "eateries/{eateryId}/warehouses/{warehouseId}/import", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            JsonObject body = call.body();
            String cellId = body.has("cellId") ? body.get("cellId").getAsString() : "";
            JsonObject cell = store.find("cells", c -> c.get("id").getAsString().equals(cellId)
                    && c.get("warehouseId").getAsString().equals(call.param("warehouseId")));
            if (cell == null) {
                call.notFound("ô kho " + cellId);
                return;
            }
            int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 0;
            // A cell holds one dish: another dish goes in only once the cell is empty.
            if (body.has("dishId") && cell.has("dishId") && cell.get("quantity").getAsInt() > 0
                    && !cell.get("dishId").getAsString().equals(body.get("dishId").getAsString())) {
                call.error(400, 400, "Ô kho " + cell.get("alias").getAsString() + " đang chứa món khác");
                return;
            }
            cell.addProperty("quantity", cell.get("quantity").getAsInt() + quantity);
            if (body.has("dishId")) cell.add("dishId", body.get("dishId"));
            call.ok(cell);
        });
        server.route("GET", "eateries/{eateryId}/shipping-fee/packages", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) call.ok(store.collection("shippingFeePackages"));
        });
        server.route("GET", "eateries/{eateryId}/advertisement/packages", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery != null) call.ok(store.collection("adsPackages"));
        });
    }
}
