/*
 * Part of the stand-in API server (see StubServer): the merchant contract as the eatery shows it.
 * The eatery's details (eateries/{id}) carry currentContractJoinFee, the join fee of its contract
 * in PaymentOrderResource's contractPayments, which the contract payment screen shows and charges;
 * paying it goes through PaymentOrderResource's eateries/{e}/contract/paid-by-... routes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContractResource {
    private ContractResource() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        for (JsonElement e : store.collection("contractPayments")) {
            JsonObject fee = e.getAsJsonObject();
            JsonObject eatery = store.byId("eateries", fee.get("eateryId").getAsInt());
            if (eatery != null) eatery.add("currentContractJoinFee", fee.get("joinFee"));
        }
    }
}
