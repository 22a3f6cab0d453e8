/*
 * Part of the stand-in API server (see StubServer): the merchant contract as the eatery shows it.
 * The eatery's details (eateries/{id}) carry currentContractJoinFee, the join fee of its contract
 * in PaymentOrderResource's contractPayments, which the contract payment screen shows and charges;
 * paying it goes through PaymentOrderResource's eateries/{e}/contract/paid-by-... routes. Whether the
 * contract is paid (paid()) is the one state the contract status, the withdraw list and a withdraw
 * request read.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContractResource {
    private ContractResource() {
    }

    /** Whether the eatery's contract fee has been paid (its paidByEateryManagerAt is set). */
    static boolean paid(Store store, int eateryId) {
        JsonObject fee = store.find("contractPayments", f -> f.get("eateryId").getAsInt() == eateryId);
        return fee != null && !fee.get("paidByEateryManagerAt").isJsonNull();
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
