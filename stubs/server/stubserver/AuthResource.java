/*
 * Part of the stand-in API server (see StubServer): sign-in. auth/login checks the phone number and
 * password against the seeded accounts and gives a token that later calls carry in X-Access-Token;
 * auth/register/phone/initial answers 409 for a phone number that already has an account.
 * users/me/verify-phone-number keeps a code for the phone (verificationCodes), the register password
 * step keeps the password of a phone with no account, auth/change-password sets an account's password
 * when its token is the last code sent to the phone (or the session token its check gave).
 * auth/register/phone/initial and resend-token send a code too; auth/register/phone/verify checks
 * it; auth/register/account/activate makes the account of a checked phone and signs it in.
 * rank/eatery-incomes (the landing's ranking, open before sign-in) ranks a city's eateries by the
 * totals of their orders done on the day that starts at "from" (epoch seconds).
 * auth/facebook/login (Facebook sign-in; Facebook itself is not asked): the seed's Facebook users
 * stand for the tokens Facebook would vouch for; a user linked to an account signs that account in,
 * one with none is 404 (the app goes on to register), a token Facebook gave nobody is 400;
 * users/me/facebook-link links the Facebook user of a token to the signed-in account.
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

    static void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        // The countries a phone is picked with join the configs (the country picker reads them there).
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(java.nio.file.Paths.get(System.getProperty("stub.signin.seed",
                "stubs/server/signin-seed.json")), java.nio.charset.StandardCharsets.UTF_8)) {
            JsonObject seed = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
            store.object("configs").add("countries", seed.get("countries"));
            store.collection("facebookUsers").addAll(seed.getAsJsonArray("facebookUsers"));
            store.collection("accounts").addAll(seed.getAsJsonArray("accounts"));
        }
        server.open("POST", "auth/facebook/login", call -> {
            JsonObject body = call.body();
            String token = body.has("accessToken") ? body.get("accessToken").getAsString() : "";
            JsonObject user = store.find("facebookUsers", u -> u.get("accessToken").getAsString().equals(token));
            JsonObject account = user == null || !user.has("accountId") ? null : store.byId("accounts", user.get("accountId").getAsInt());
            if (user == null) {
                call.error(400, 400, "Phiên Facebook không hợp lệ");
            } else if (account == null) {
                call.error(404, 404, "Tài khoản Facebook chưa gắn với tài khoản nào");
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("accessToken", store.issueToken(account.get("id").getAsInt()));
                answer.add("data", UserResource.profile(account));
                call.send(200, answer);
            }
        });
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
                sendCode(store, phone);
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
            sendCode(store, phone);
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
            JsonObject code = lastCode(store, key);
            boolean codeMatches = code != null && (code.get("code").getAsString().equals(text(body, "token"))
                    || text(code, "sessionToken").equals(text(body, "token")));
            if (account == null || !codeMatches || text(body, "password").length() < 6) {
                call.error(400, 400, "Mã xác nhận hoặc mật khẩu không hợp lệ");
                return;
            }
            account.addProperty("password", text(body, "password"));
            call.ok(new JsonObject());
        });
        // The code a phone received: when it is the last one sent, the answer carries a session
        // token that the password reset or the new account's activation then shows.
        server.open("POST", "auth/register/phone/verify", call -> {
            JsonObject body = call.body();
            JsonObject code = lastCode(store, phoneKey(text(body, "phoneNumber")));
            if (code == null || text(body, "code").isEmpty() || !code.get("code").getAsString().equals(text(body, "code"))) {
                call.error(400, 400, "Mã xác nhận không đúng");
                return;
            }
            code.addProperty("sessionToken", Long.toHexString(new java.util.Random().nextLong()));
            JsonObject data = new JsonObject();
            data.add("sessionToken", code.get("sessionToken"));
            call.ok(data);
        });
        // The phone's SMS inbox (the stand-in sends no SMS): the last code sent to phoneNumber.
        server.open("GET", "stub/sms", call -> {
            JsonObject code = lastCode(store, phoneKey(call.query("phoneNumber")));
            JsonObject data = new JsonObject();
            data.addProperty("code", code == null ? "" : code.get("code").getAsString());
            call.ok(data);
        });
        server.open("POST", "auth/register/phone/resend-token", call -> {
            String phone = text(call.body(), "phoneNumber");
            if (phoneKey(phone).length() < 9) {
                call.error(400, 400, "Số điện thoại không hợp lệ");
                return;
            }
            sendCode(store, phone);
            call.ok(new JsonObject());
        });
        // A new account: the phone's checked code (its session token), the password of the
        // register password step, and the name; the answer signs the account in.
        server.open("POST", "auth/register/account/activate", call -> {
            JsonObject body = call.body();
            String key = phoneKey(text(body, "phoneNumber"));
            JsonObject code = lastCode(store, key);
            JsonArray pending = store.all("pendingRegistrations", p -> p.has("password") && phoneKey(p.get("phoneNumber").getAsString()).equals(key));
            if (code == null || text(body, "sessionToken").isEmpty() || !text(code, "sessionToken").equals(text(body, "sessionToken"))
                    || pending.size() == 0 || text(body, "fullName").trim().isEmpty() || accountByPhone(store, key) != null) {
                call.error(400, 400, "Không kích hoạt được tài khoản");
                return;
            }
            JsonObject account = new JsonObject();
            account.addProperty("username", text(body, "username"));
            account.addProperty("countryCode", text(body, "countryCode").isEmpty() ? "84" : text(body, "countryCode"));
            account.addProperty("phoneNumber", "0" + key);
            account.add("password", pending.get(pending.size() - 1).getAsJsonObject().get("password"));
            account.addProperty("status", "active");
            account.addProperty("verifiedPhoneNumber", true);
            account.addProperty("avatar", text(body, "avatar"));
            JsonObject name = new JsonObject();
            name.addProperty("full", text(body, "fullName").trim());
            account.add("name", name);
            JsonObject profile = new JsonObject();
            profile.addProperty("phoneNumber", "0" + key);
            account.add("profile", profile);
            store.insert("accounts", account);
            JsonObject answer = new JsonObject();
            answer.addProperty("accessToken", store.issueToken(account.get("id").getAsInt()));
            answer.add("data", UserResource.profile(account));
            call.send(200, answer);
        });
        server.route("POST", "users/me/facebook-link", call -> {
            String token = text(call.body(), "accessToken");
            JsonObject user = store.find("facebookUsers", u -> u.get("accessToken").getAsString().equals(token));
            int me = call.user().get("id").getAsInt();
            if (user == null) {
                call.error(400, 400, "Phiên Facebook không hợp lệ");
            } else if (user.has("accountId") && user.get("accountId").getAsInt() != me) {
                call.error(400, 18, "Tài khoản Facebook đã gắn với tài khoản khác");
            } else {
                user.addProperty("accountId", me);
                call.ok(UserResource.profile(call.user()));
            }
        });
    }

    /** A new code "sent by SMS" to the phone (kept with it in verificationCodes). */
    static void sendCode(Store store, String phone) {
        JsonObject sent = new JsonObject();
        sent.addProperty("phoneNumber", phone);
        sent.addProperty("code", String.format("%04d", new java.util.Random().nextInt(10000)));
        store.insert("verificationCodes", sent);
    }

    /** The last code sent to the phone (digits without prefix), or null. */
    static JsonObject lastCode(Store store, String key) {
        JsonArray codes = store.all("verificationCodes", c -> phoneKey(c.get("phoneNumber").getAsString()).equals(key));
        return codes.size() == 0 ? null : codes.get(codes.size() - 1).getAsJsonObject();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
