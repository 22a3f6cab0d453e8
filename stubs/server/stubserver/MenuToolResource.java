/*
 * Part of the stand-in API server (see StubServer): what the menu tool calls beside MenuResource's
 * list/add: whether the menu may be edited, the menu settings, a group changed or removed, a group
 * or a dish moved, and a dish's customs ("customs", held in the dish's "customs" list) and their
 * options ("customOptions", held in the custom's "customOptions" list; a new one shown and on sale
 * unless told otherwise, as MenuResource's new dishes). The order of groups and
 * of each group's dishes is the store's order; its hash (hashGroupDishIds on the eatery,
 * hashDishIds on a group) is handed out with it and a move sent with an older hash answers 409.
 * It also takes the dish photo upload (POST upload/images), answers the photo's address and serves
 * it there (GET images/{name}); a seeded dish's photo or eatery's avatar (uploads.example/images/...) is a plain one-colour
 * JPEG made at start.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class MenuToolResource {
    /** The fewest characters a dish description must have (menu settings). */
    static final int MINIMUM_DISH_DESCRIPTION_CHARS = 10;

    private MenuToolResource() {
    }

    /** The uploaded photos' bytes by file name. */
    private static final java.util.Map<String, byte[]> PHOTOS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The content of the multipart body's first part (the body itself when it is not multipart). */
    static byte[] filePart(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return body;
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
        int end = text.indexOf("\r\n" + boundary, start);
        return start < 0 || end < 0 ? new byte[0] : java.util.Arrays.copyOfRange(body, start + 4, end);
    }

    private static byte[] plainPhoto(int colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, colour & 0x7f7f7f);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void register(StubServer server) {
        Store store = server.store();
        for (JsonElement e : store.collection("eateries")) refreshHashes(store, e.getAsJsonObject().get("id").getAsInt());
        for (String[] seeded : new String[][] {{"dishes", "image"}, {"eateries", "avatar"}}) {
            for (JsonElement e : store.collection(seeded[0])) {
                String image = e.getAsJsonObject().has(seeded[1]) ? e.getAsJsonObject().get(seeded[1]).getAsString() : "";
                if (image.startsWith("https://uploads.example/images/")) PHOTOS.put(image.substring(image.lastIndexOf('/') + 1), plainPhoto(image.hashCode()));
            }
        }

        server.route("GET", "eateries/{id}/can-edit-menu", call -> {
            JsonObject eatery = EateryResource.owned(call, "id");
            if (eatery != null) call.ok(eatery.get("id"));
        });
        server.route("POST", "upload/images", call -> {
            // A dish photo (multipart "files"): kept, and served at the address answered.
            if (call.user() == null) {
                call.error(401, 401, "Chưa đăng nhập");
                return;
            }
            byte[] sent = filePart(call.exchange.getRequestBody().readAllBytes(), call.exchange.getRequestHeaders().getFirst("Content-Type"));
            if (sent.length == 0) {
                call.error(400, 400, "Không có ảnh");
                return;
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("bytes", sent.length);
            photo = store.insert("photos", photo);
            photo.addProperty("url", "https://uploads.example/images/" + photo.get("id").getAsInt() + ".jpg");
            PHOTOS.put(photo.get("id").getAsInt() + ".jpg", sent);
            JsonArray answer = new JsonArray();
            answer.add(photo);
            call.ok(answer);
        });
        server.open("GET", "images/{name}", call -> call.send(200, "image/jpeg", PHOTOS.get(call.param("name"))));
        server.route("GET", "eateries/{id}/menu/configs", call -> {
            if (EateryResource.owned(call, "id") == null) return;
            JsonObject configs = new JsonObject();
            configs.addProperty("minimumDishDescriptionChars", MINIMUM_DISH_DESCRIPTION_CHARS);
            call.ok(configs);
        });
        server.route("PUT", "eateries/{id}/menu/groups/{groupDishId}", call -> {
            JsonObject group = group(call, "groupDishId");
            if (group == null) return;
            store.merge(group, call.body());
            JsonObject answer = group.deepCopy();
            answer.addProperty("hashGroupDishIds", refreshHashes(store, group.get("eateryId").getAsInt()));
            call.ok(answer);
        });
        server.route("DELETE", "eateries/{id}/menu/groups/{groupDishId}", call -> {
            JsonObject group = group(call, "groupDishId");
            if (group == null) return;
            int groupId = group.get("id").getAsInt();
            for (JsonElement d : store.all("dishes", d -> d.get("groupDishId").getAsInt() == groupId)) {
                store.remove("dishes", d.getAsJsonObject().get("id").getAsInt());
            }
            store.remove("groups", groupId);
            JsonObject answer = new JsonObject();
            answer.addProperty("hashGroupDishIds", refreshHashes(store, group.get("eateryId").getAsInt()));
            call.ok(answer);
        });
        server.route("PUT", "eateries/{eateryId}/menu/groups/{groupId}/position", call -> {
            JsonObject group = group(call, "groupId");
            if (group == null) return;
            int eateryId = group.get("eateryId").getAsInt();
            JsonObject eatery = store.byId("eateries", eateryId);
            if (!sameHash(call, eatery, "hashGroupDishIds", "hash", store, eateryId)) return;
            move(store.collection("groups"), group, g -> g.get("eateryId").getAsInt() == eateryId, position(call));
            JsonObject answer = new JsonObject();
            answer.addProperty("hashGroupDishIds", refreshHashes(store, eateryId));
            call.ok(answer);
        });
        server.route("PUT", "eateries/{eateryId}/menu/dishes/{dishId}/position", call -> {
            JsonObject eatery = EateryResource.owned(call, "eateryId");
            if (eatery == null) return;
            int eateryId = eatery.get("id").getAsInt();
            JsonObject dish = store.find("dishes", d -> d.get("id").getAsString().equals(call.param("dishId"))
                    && d.get("eateryId").getAsInt() == eateryId);
            JsonObject body = call.body();
            int toId = body.has("groupDishId") ? body.get("groupDishId").getAsInt() : dish == null ? 0 : dish.get("groupDishId").getAsInt();
            JsonObject to = store.find("groups", g -> g.get("id").getAsInt() == toId && g.get("eateryId").getAsInt() == eateryId);
            if (dish == null || to == null) {
                call.notFound(dish == null ? "món " + call.param("dishId") : "nhóm món " + toId);
                return;
            }
            JsonObject from = store.byId("groups", dish.get("groupDishId").getAsInt());
            if (!sameHash(call, to, "hashDishIds", "hash", store, eateryId)
                    || from != to && body.has("hashPreviousGroup") && !sameHash(call, from, "hashDishIds", "hashPreviousGroup", store, eateryId)) {
                return;
            }
            dish.addProperty("groupDishId", toId);
            move(store.collection("dishes"), dish, d -> d.get("groupDishId").getAsInt() == toId, position(call));
            refreshHashes(store, eateryId);
            JsonObject answer = new JsonObject();
            answer.add("hashDishIds", to.get("hashDishIds"));
            answer.add("hashDishIdsPreviousGroup", from.get("hashDishIds"));
            call.ok(answer);
        });

        server.route("POST", "eateries/{id}/menu/customs", call -> {
            JsonObject custom = MenuResource.onSale(call.body().deepCopy());
            JsonObject dish = dish(call, "id", custom.has("dishId") ? custom.get("dishId").getAsString() : "");
            if (dish == null) return;
            custom.add("customOptions", new JsonArray());
            store.insert("customs", custom);
            if (!dish.has("customs") || !dish.get("customs").isJsonArray()) dish.add("customs", new JsonArray());
            dish.getAsJsonArray("customs").add(custom);
            call.ok(custom);
        });
        server.route("PUT", "eateries/{id}/menu/customs/{dishCustomId}", call -> {
            JsonObject custom = custom(call, "id", "dishCustomId");
            if (custom != null) call.ok(store.merge(custom, call.body()));
        });
        server.route("DELETE", "eateries/{eateryId}/menu/customs/{customId}", call -> {
            JsonObject custom = custom(call, "eateryId", "customId");
            if (custom == null) return;
            store.remove("customs", custom.get("id").getAsInt());
            JsonObject dish = store.byId("dishes", custom.get("dishId").getAsInt());
            if (dish != null) dish.getAsJsonArray("customs").remove(custom);
            call.ok(custom);
        });
        server.route("POST", "eateries/{id}/menu/custom-options", call -> {
            JsonObject option = MenuResource.onSale(call.body().deepCopy());
            JsonObject custom = custom(call, "id", option.has("customId") ? option.get("customId").getAsString() : "");
            if (custom == null) return;
            store.insert("customOptions", option);
            custom.getAsJsonArray("customOptions").add(option);
            call.ok(option);
        });
        server.route("PUT", "eateries/{id}/menu/custom-options/{customOptionId}", call -> {
            JsonObject option = option(call, "id", "customOptionId");
            if (option != null) call.ok(store.merge(option, call.body()));
        });
        server.route("DELETE", "eateries/{eateryId}/menu/custom-options/{optionID}", call -> {
            JsonObject option = option(call, "eateryId", "optionID");
            if (option == null) return;
            store.remove("customOptions", option.get("id").getAsInt());
            JsonObject custom = store.byId("customs", option.get("customId").getAsInt());
            if (custom != null) custom.getAsJsonArray("customOptions").remove(option);
            call.ok(option);
        });
    }

    /** The group of the call's eatery, or null after answering 404. */
    private static JsonObject group(Call call, String groupParam) throws IOException {
        String eateryParam = call.params.containsKey("id") ? "id" : "eateryId";
        JsonObject eatery = EateryResource.owned(call, eateryParam);
        if (eatery == null) return null;
        JsonObject group = call.store().find("groups", g -> g.get("id").getAsString().equals(call.param(groupParam))
                && g.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
        if (group == null) call.notFound("nhóm món " + call.param(groupParam));
        return group;
    }

    private static JsonObject dish(Call call, String eateryParam, String dishId) throws IOException {
        JsonObject eatery = EateryResource.owned(call, eateryParam);
        if (eatery == null) return null;
        JsonObject dish = call.store().find("dishes", d -> d.get("id").getAsString().equals(dishId)
                && d.get("eateryId").getAsInt() == eatery.get("id").getAsInt());
        if (dish == null) call.notFound("món " + dishId);
        return dish;
    }

    /** The custom (of a dish of the call's eatery) whose id is the given one, or null after answering 404. */
    private static JsonObject custom(Call call, String eateryParam, String idParamOrValue) throws IOException {
        String id = call.params.containsKey(idParamOrValue) ? call.param(idParamOrValue) : idParamOrValue;
        JsonObject custom = call.store().find("customs", c -> c.get("id").getAsString().equals(id));
        JsonObject dish = dish(call, eateryParam, custom == null ? "" : custom.get("dishId").getAsString());
        return dish == null ? null : custom;
    }

    private static JsonObject option(Call call, String eateryParam, String idParam) throws IOException {
        JsonObject option = call.store().find("customOptions", o -> o.get("id").getAsString().equals(call.param(idParam)));
        JsonObject custom = custom(call, eateryParam, option == null ? "" : option.get("customId").getAsString());
        return custom == null ? null : option;
    }

    /** The 1-based position the body asks for. */
    private static int position(Call call) throws IOException {
        JsonElement p = call.body().get("position");
        if (p == null || p.isJsonNull()) throw new IllegalArgumentException("Thiếu vị trí");
        return p.getAsInt();
    }

    /**
     * Puts item at the 1-based position among the members of list that pass test (past the end:
     * last), keeping the order of the others.
     */
    private static void move(JsonArray list, JsonObject item, java.util.function.Predicate<JsonObject> test, int position) {
        synchronized (list) {
            list.remove(item);
            java.util.List<Integer> members = new java.util.ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (test.test(list.get(i).getAsJsonObject())) members.add(i);
            }
            int at = position - 1 < members.size() ? members.get(Math.max(position - 1, 0))
                    : members.isEmpty() ? list.size() : members.get(members.size() - 1) + 1;
            JsonArray rest = new JsonArray();
            while (list.size() > at) rest.add(list.remove(at));
            list.add(item);
            list.addAll(rest);
        }
    }

    /**
     * The order hash sent must be the current one; else answers 409 (the client reloads). The
     * stored hashes are refreshed first, so the reload brings the current ones.
     */
    private static boolean sameHash(Call call, JsonObject holder, String field, String bodyField, Store store, int eateryId) throws IOException {
        refreshHashes(store, eateryId);
        JsonElement sent = call.body().get(bodyField);
        if (sent != null && !sent.isJsonNull() && sent.getAsString().equals(holder.get(field).getAsString())) return true;
        call.error(409, 409, "Thứ tự thực đơn đã thay đổi");
        return false;
    }

    /** Sets the order hashes of the eatery and of its groups from the store's order; returns the eatery's. */
    static String refreshHashes(Store store, int eateryId) {
        StringBuilder groupIds = new StringBuilder();
        for (JsonElement g : store.all("groups", o -> o.get("eateryId").getAsInt() == eateryId)) {
            JsonObject group = g.getAsJsonObject();
            int groupId = group.get("id").getAsInt();
            groupIds.append(groupId).append(',');
            StringBuilder dishIds = new StringBuilder();
            for (JsonElement d : store.all("dishes", o -> o.get("groupDishId").getAsInt() == groupId)) {
                dishIds.append(d.getAsJsonObject().get("id").getAsInt()).append(',');
            }
            group.addProperty("hashDishIds", Integer.toHexString(dishIds.toString().hashCode()));
        }
        String hash = Integer.toHexString(groupIds.toString().hashCode());
        JsonObject eatery = store.byId("eateries", eateryId);
        if (eatery != null) eatery.addProperty("hashGroupDishIds", hash);
        return hash;
    }
}
