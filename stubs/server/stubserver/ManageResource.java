/*
 * Part of the stand-in API server (see StubServer): what the Manage tab reads. Income and order
 * reports, the per-dish report and the untaken commission are counted from the orders in the store;
 * the withdraw list gives each of the account's eateries its wallet less the requests still in
 * progress, its fee and its bank account; the withdraw history lists the requests made (by
 * WalletResource); the banks' cities and branches come from stubs/server/manage-seed.json, where
 * the billing bank accounts that BankActivity makes, changes and removes are kept, and the
 * wallets' transactions.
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
import java.util.LinkedHashMap;
import java.util.Map;

final class ManageResource {
    private ManageResource() {
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.manage.seed",
                "stubs/server/manage-seed.json")), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) store.collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        registerBankAccount(server);
        server.route("GET", "users/me/eateries/{id}/wallet-transactions", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) {
                call.ok(store.all("walletTransactions", t -> t.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
            }
        });
        server.route("GET", "eateries/{id}/report", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            int total = 0, done = 0;
            double income = 0;
            for (JsonElement e : ordersIn(call, store, eatery)) {
                JsonObject order = e.getAsJsonObject();
                total++;
                if ("done".equals(order.get("status").getAsString())) {
                    done++;
                    income += order.get("total").getAsDouble();
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("totalOrder", total);
            stats.addProperty("totalOrderDone", done);
            stats.addProperty("totalIncome", income);
            JsonObject report = new JsonObject();
            report.add("merchantStats", stats);
            JsonObject contract = store.find("contracts", c -> c.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
            report.add("contract", contract);
            call.ok(report);
        });
        server.route("GET", "users/me/eateries/{id}/report/by-dish-income", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            Map<Integer, JsonObject> dishes = new LinkedHashMap<>();
            for (JsonElement e : ordersIn(call, store, eatery)) {
                JsonObject order = e.getAsJsonObject();
                if (!"done".equals(order.get("status").getAsString())) continue;
                for (JsonElement l : order.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    JsonObject dish = dishes.computeIfAbsent(line.get("dishId").getAsInt(), id -> {
                        JsonObject d = new JsonObject();
                        d.addProperty("id", id);
                        d.addProperty("name", line.get("name").getAsString());
                        d.addProperty("price", line.get("price").getAsDouble());
                        d.addProperty("image", "");
                        d.addProperty("orderCount", 0);
                        d.addProperty("revenue", 0.0);
                        return d;
                    });
                    dish.addProperty("orderCount", dish.get("orderCount").getAsInt() + line.get("quantity").getAsInt());
                    dish.addProperty("revenue", dish.get("revenue").getAsDouble()
                            + line.get("quantity").getAsInt() * line.get("price").getAsDouble());
                }
            }
            JsonArray out = new JsonArray();
            dishes.values().forEach(out::add);
            call.ok(out);
        });
        server.route("GET", "manage/eateries/commission-untaken/{id}", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject settings = settings(store, eatery);
            double rate = settings == null ? 0 : settings.get("commissionRate").getAsDouble();
            int done = 0;
            double debt = 0;
            // The eatery's done sales in the range the reports ask (its own LoSupply purchases are none).
            for (JsonElement e : ordersIn(call, store, eatery)) {
                if (!"done".equals(e.getAsJsonObject().get("status").getAsString())) continue;
                done++;
                debt += rate * e.getAsJsonObject().get("total").getAsDouble();
            }
            JsonObject commission = new JsonObject();
            commission.addProperty("commissionStatus", debt > 0 ? "untaken" : "taken");
            commission.addProperty("totalCommissionDebt", debt);
            commission.addProperty("totalOrder", done);
            call.ok(commission);
        });
        server.route("GET", "users/me/withdraw-request/eateries", call -> {
            JsonArray out = new JsonArray();
            int owner = call.user().get("id").getAsInt();
            double minimum = store.object("configs").get("minimumWithdrawValue").getAsDouble();
            for (JsonElement e : store.all("eateries", o -> o.get("ownerId").getAsInt() == owner)) {
                JsonObject eatery = e.getAsJsonObject();
                JsonObject settings = settings(store, eatery);
                double fee = settings == null ? 0 : settings.get("fee").getAsDouble();
                double available = available(store, eatery);
                JsonObject item = new JsonObject();
                item.add("id", eatery.get("id"));
                item.add("name", eatery.get("name"));
                item.addProperty("email", settings == null ? "" : settings.get("email").getAsString());
                item.addProperty("createdAt", settings == null ? "" : settings.get("createdAt").getAsString());
                JsonObject wallet = new JsonObject();
                wallet.addProperty("balance", available);
                item.add("merchantWallet", wallet);
                JsonObject withdrawFee = new JsonObject();
                withdrawFee.addProperty("fee", fee);
                withdrawFee.addProperty("balance", Math.max(0, available - fee));
                item.add("withdrawFee", withdrawFee);
                JsonObject account = store.find("bankAccounts", a -> a.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
                if (account != null) {
                    account = account.deepCopy();
                    if (!account.has("isDifferentFromLastWithdraw")) account.addProperty("isDifferentFromLastWithdraw", false);
                }
                item.add("billingBankAccount", account);
                item.addProperty("minimumWithdrawValue", minimum);
                item.addProperty("isPaidLoshipContract", ContractResource.paid(store, eatery.get("id").getAsInt()));
                out.add(item);
            }
            // One page only: no pagination object, which the app reads as the last page.
            JsonObject envelope = new JsonObject();
            envelope.add("data", out);
            call.send(200, envelope);
        });
        server.route("GET", "users/me/eateries/{id}/withdraw-requests", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) {
                call.ok(store.all("withdrawRequests", r -> r.get("eateryId").getAsInt() == eatery.get("id").getAsInt()));
            }
        });
        server.route("GET", "eateries/{id}/banks/{bankId}/cities", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonArray out = new JsonArray();
            for (JsonElement c : store.collection("bankCities")) {
                int cityId = c.getAsJsonObject().get("id").getAsInt();
                if (store.find("bankBranches", b -> b.get("bankId").getAsString().equals(call.param("bankId"))
                        && b.get("cityId").getAsInt() == cityId) != null) {
                    out.add(c);
                }
            }
            call.ok(out);
        });
        server.route("GET", "eateries/{id}/banks/{bankId}/cities/{cityId}/branches", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) {
                call.ok(store.all("bankBranches", b -> b.get("bankId").getAsString().equals(call.param("bankId"))
                        && b.get("cityId").getAsString().equals(call.param("cityId"))));
            }
        });
    }

    /**
     * The eatery's billing bank account (BankActivity): POST makes it, PUT changes it, DELETE
     * removes it (MerchantTabResource reads it). The bank, city and branch must be one of
     * manage-seed.json's branches, the number 6 to 20 digits (else 400, code 34) and used by no
     * other account (else 400, code 39), the holder name not empty; a locked account can't be
     * changed.
     */
    static void registerBankAccount(StubServer server) {
        Store store = server.store();
        server.route("POST", "eateries/{id}/billing-bank-account", call -> saveBankAccount(call, store, false));
        server.route("PUT", "eateries/{id}/billing-bank-account", call -> saveBankAccount(call, store, true));
        server.route("DELETE", "eateries/{id}/billing-bank-account", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery == null) return;
            JsonObject account = bankAccount(store, eatery);
            if (account == null) {
                call.notFound("tài khoản ngân hàng");
                return;
            }
            store.remove("bankAccounts", account.get("id").getAsInt());
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Đã xóa tài khoản ngân hàng");
            call.ok(answer);
        });
    }

    static JsonObject bankAccount(Store store, JsonObject eatery) {
        return store.find("bankAccounts", a -> a.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
    }

    static void saveBankAccount(Call call, Store store, boolean update) throws IOException {
        JsonObject eatery = EateryResource.owned(call, "id");
        if (eatery == null) return;
        JsonObject body = call.body();
        JsonObject account = bankAccount(store, eatery);
        if (update && account == null) {
            call.notFound("tài khoản ngân hàng");
            return;
        }
        if (!update && account != null) {
            call.error(400, 400, "Cửa hàng đã có tài khoản ngân hàng");
            return;
        }
        if (account != null && account.get("isLocked").getAsBoolean()) {
            call.error(400, 400, "Tài khoản ngân hàng đang bị khóa");
            return;
        }
        String number = body.has("number") && !body.get("number").isJsonNull() ? body.get("number").getAsString() : "";
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
        int bankId = body.has("bankId") && !body.get("bankId").isJsonNull() ? body.get("bankId").getAsInt() : 0;
        int cityId = body.has("cityId") && !body.get("cityId").isJsonNull() ? body.get("cityId").getAsInt() : 0;
        int branchId = body.has("branchId") && !body.get("branchId").isJsonNull() ? body.get("branchId").getAsInt() : 0;
        JsonObject bank = store.find("banks", b -> b.get("id").getAsInt() == bankId);
        JsonObject city = store.find("bankCities", c -> c.get("id").getAsInt() == cityId);
        JsonObject branch = store.find("bankBranches", b -> b.get("id").getAsInt() == branchId
                && b.get("bankId").getAsInt() == bankId && b.get("cityId").getAsInt() == cityId);
        if (bank == null || city == null || branch == null || name.isEmpty()) {
            call.error(400, 400, "Thiếu ngân hàng, tỉnh thành, chi nhánh hoặc tên chủ tài khoản");
            return;
        }
        if (!number.matches("\\d{6,20}")) {
            call.error(400, 34, "Số tài khoản không hợp lệ");
            return;
        }
        int ownId = account == null ? -1 : account.get("id").getAsInt();
        if (store.find("bankAccounts", a -> a.get("number").getAsString().equals(number) && a.get("id").getAsInt() != ownId) != null) {
            call.error(400, 39, "Số tài khoản đã được dùng");
            return;
        }
        JsonObject values = new JsonObject();
        values.addProperty("eateryId", eatery.get("id").getAsInt());
        values.addProperty("number", number);
        values.addProperty("name", name);
        values.addProperty("isLocked", false);
        JsonObject bankOut = new JsonObject();
        bankOut.add("id", bank.get("id"));
        bankOut.add("name", bank.get("name"));
        bankOut.add("alias", bank.get("alias"));
        values.add("bank", bankOut);
        values.add("city", city.deepCopy());
        JsonObject branchOut = new JsonObject();
        branchOut.add("id", branch.get("id"));
        branchOut.add("name", branch.get("name"));
        values.add("branch", branchOut);
        call.ok(account == null ? store.insert("bankAccounts", values) : store.merge(account, values));
    }

    /** The eatery's orders made between the query's from and to (unix seconds); all of them without both. */
    static JsonArray ordersIn(Call call, Store store, JsonObject eatery) {
        String from = call.query("from"), to = call.query("to");
        return store.all("orders", o -> {
            if (o.get("eateryId").getAsInt() != eatery.get("id").getAsInt()) return false;
            if (OrderResource.bought(o)) return false; // the eatery's own LoSupply purchases
            if (from == null || to == null) return true;
            long at = Instant.parse(o.get("createdAt").getAsString()).getEpochSecond();
            return at >= Long.parseLong(from) && at <= Long.parseLong(to);
        });
    }

    static JsonObject settings(Store store, JsonObject eatery) {
        return store.find("withdrawSettings", s -> s.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
    }

    /** The wallet's balance less what the requests still in progress hold. */
    static double available(Store store, JsonObject eatery) {
        JsonObject wallet = store.find("wallets", w -> w.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
        double balance = wallet == null ? 0 : wallet.get("balance").getAsDouble();
        for (JsonElement r : store.all("withdrawRequests", r -> r.get("eateryId").getAsInt() == eatery.get("id").getAsInt()
                && "request".equals(r.get("status").getAsString()))) {
            balance -= r.getAsJsonObject().get("balance").getAsDouble();
        }
        return balance;
    }
}
