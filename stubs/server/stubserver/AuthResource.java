/*
 * Part of the stand-in API server (see StubServer): sign-in. auth/login checks the phone number and
 * password against the seeded accounts and gives a token that later calls carry in X-Access-Token;
 * auth/register/phone/initial answers 409 for a phone number that already has an account.
 */
package stubserver;

import com.google.gson.JsonObject;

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
    }
}
