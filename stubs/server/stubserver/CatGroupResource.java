/*
 * Part of the stand-in API server (see StubServer): the LoSupply banner of items that the banner
 * detail screen (BannerDetailFragment, BannerDishesPresenter) opens. Its seed, cat-group-seed.json,
 * adds to the store's "banners" and "supplyEvents"; LosupplyResource answers banners/{bannerId}
 * and LoSupplyRatingsResource answers supplies/events/{eventId}/dishes from them.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

final class CatGroupResource {
    private CatGroupResource() {
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.catgroup.seed",
                "stubs/server/cat-group-seed.json")), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) store.collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
    }
}
