/*
 * Part of the stand-in API server (see StubServer): sign-in. auth/login checks the phone number and
 * password against the seeded accounts and gives a token that later calls carry in X-Access-Token;
 * auth/register/phone/initial answers 409 for a phone number that already has an account.
 * users/me/verify-phone-number keeps a code for the phone (verificationCodes), the register password
 * step keeps the password of a phone with no account, auth/change-password sets an account's password
 * when its token is the last code sent to the phone.
 * rank/eatery-incomes (the landing's ranking, open before sign-in) ranks a city's eateries by the
 * totals of their orders done on the day that starts at "from" (epoch seconds).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthResource {
    private AuthResource() {
    }

    /** Digits of a phone number without the country prefix, so "+84 901 234 567" and "0901234567" agree. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.startsWith("84")) digits = digits.substring(2);
        if (digits.startsWith("0")) digits = digits.substring(1);
        return digits;
    }

    static JsonObject accountByPhone(Store store, String phone) {
        String key = phoneKey(phone);
        return key.isEmpty() ? null : store.find("accounts", a -> phoneKey(a.get("phoneNumber").getAsString()).equals(key));
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.open("POST", "auth/login", call -> {
            JsonObject body = call.body();
            JsonObject account = accountByPhone(store, body.has("phoneNumber") ? body.get("phoneNumber").getAsString() : null);
            String password = body.has("password") ? body.get("password").getAsString() : "";
            if (account == null || !account.get("password").getAsString().equals(password)) {
                call.error(400, 400, "Sai số điện thoại hoặc mật khẩu");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("accessToken", store.issueToken(account.get("id").getAsInt()));
            answer.add("data", UserResource.profile(account));
            call.send(200, answer);
        });
        server.open("POST", "auth/register/phone/initial", call -> {
            JsonObject body = call.body();
            String phone = body.has("phoneNumber") ? body.get("phoneNumber").getAsString() : null;
            if (phoneKey(phone).length() < 9) {
                call.error(400, 400, "Số điện thoại không hợp lệ");
            } else if (accountByPhone(store, phone) != null) {
                call.error(409, 409, "Số điện thoại đã có tài khoản");
            } else {
                JsonObject pending = new JsonObject();
                pending.addProperty("phoneNumber", phone);
                JsonObject answer = new JsonObject();
                answer.add("data", store.insert("pendingRegistrations", pending));
                call.send(200, answer);
            }
        });
        server.open("GET", "rank/eatery-incomes", call -> {
            String city = call.query("cityId");
            String from = call.query("from");
            if (city == null || from == null) {
                call.error(400, 400, "Thiếu thành phố hoặc ngày");
                return;
            }
            int cityId = Integer.parseInt(city);
            long start = Long.parseLong(from);
            Map<Integer, JsonObject> ranked = new LinkedHashMap<>();
            for (JsonElement element : store.all("orders", o -> "done".equals(o.get("status").getAsString()))) {
                JsonObject order = element.getAsJsonObject();
                long at = Instant.parse(order.get("createdAt").getAsString()).getEpochSecond();
                JsonObject eatery = store.find("eateries", e -> e.get("id").getAsInt() == order.get("eateryId").getAsInt());
                if (at < start || at >= start + 86400 || eatery == null || !eatery.has("cityId") || eatery.get("cityId").getAsInt() != cityId) {
                    continue;
                }
                JsonObject row = ranked.computeIfAbsent(eatery.get("id").getAsInt(), id -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", id);
                    r.add("name", eatery.get("name"));
                    r.add("username", eatery.get("username"));
                    r.add("slug", eatery.get("slug"));
                    r.add("avatar", eatery.get("avatar"));
                    r.addProperty("income", 0.0);
                    r.addProperty("orderCount", 0);
                    return r;
                });
                row.addProperty("income", row.get("income").getAsDouble() + order.get("total").getAsDouble());
                row.addProperty("orderCount", row.get("orderCount").getAsInt() + 1);
            }
            List<JsonObject> rows = new ArrayList<>(ranked.values());
            rows.sort((a, b) -> Double.compare(b.get("income").getAsDouble(), a.get("income").getAsDouble()));
            JsonArray answer = new JsonArray();
            for (JsonObject row : rows) {
                row.addProperty("rank", answer.size() + 1);
                answer.add(row);
            }
            call.ok(answer);
        });
        // A phone to register gets a code by SMS; the stand-in keeps it with the pending phone.
        server.open("POST", "users/me/verify-phone-number", call -> {
            String phone = text(call.body(), "phoneNumber");
            if (phoneKey(phone).length() < 9) {
                call.error(400, 400, "Số điện thoại không hợp lệ");
                return;
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("phoneNumber", phone);
            sent.addProperty("code", String.format("%04d", new java.util.Random().nextInt(10000)));
            store.insert("verificationCodes", sent);
            JsonObject data = new JsonObject();
            data.addProperty("phoneNumber", phone);
            call.ok(data);
        });
        // The password of a phone being registered: six characters at least, for a phone with no account.
        server.open("POST", "auth/register/phone/verify/password", call -> {
            JsonObject body = call.body();
            String phone = text(body, "phoneNumber");
            if (phoneKey(phone).length() < 9 || text(body, "password").length() < 6) {
                call.error(400, 400, "Mật khẩu phải có ít nhất 6 ký tự");
            } else if (accountByPhone(store, phone) != null) {
                call.error(409, 409, "Số điện thoại đã có tài khoản");
            } else {
                JsonObject pending = new JsonObject();
                pending.addProperty("phoneNumber", phone);
                pending.addProperty("password", text(body, "password"));
                call.ok(store.insert("pendingRegistrations", pending));
            }
        });
        // A new password for an account's phone; the token is the last code sent to that phone.
        server.open("POST", "auth/change-password", call -> {
            JsonObject body = call.body();
            JsonObject account = accountByPhone(store, text(body, "phoneNumber"));
            String key = account == null ? "" : phoneKey(account.get("phoneNumber").getAsString());
            JsonArray codes = store.all("verificationCodes", c -> phoneKey(c.get("phoneNumber").getAsString()).equals(key));
            boolean codeMatches = codes.size() > 0
                    && codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString().equals(text(body, "token"));
            if (account == null || !codeMatches || text(body, "password").length() < 6) {
                call.error(400, 400, "Mã xác nhận hoặc mật khẩu không hợp lệ");
                return;
            }
            account.addProperty("password", text(body, "password"));
            call.ok(new JsonObject());
        });
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
