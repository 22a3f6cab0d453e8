/*
 * Part of the stand-in API server (see StubServer): the maps proxy the app's GoogleService calls
 * (maps/api/geocode, maps/api/place/autocomplete), in the maps API's own answer form. It knows the
 * places of stubs/server/maps-seed.json: an address geocodes to the places whose address holds it,
 * a point to the nearest place, and typed text suggests the places whose address holds it.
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
import java.util.Locale;

final class MapsResource {
    private MapsResource() {
    }

    static void register(StubServer server) throws IOException {
        JsonArray places;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.maps.seed",
                "stubs/server/maps-seed.json")), StandardCharsets.UTF_8)) {
            places = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("places");
        }
        server.open("GET", "maps/api/geocode", call -> {
            JsonArray results = new JsonArray();
            String address = call.query("address");
            String latlng = call.query("latlng");
            if (address != null) {
                for (JsonElement e : places) {
                    if (holds(e.getAsJsonObject(), address)) results.add(result(e.getAsJsonObject()));
                }
            } else if (latlng != null) {
                String[] parts = latlng.split(",");
                double lat = Double.parseDouble(parts[0]), lng = Double.parseDouble(parts[1]);
                JsonObject nearest = null;
                double best = Double.MAX_VALUE;
                for (JsonElement e : places) {
                    JsonObject p = e.getAsJsonObject();
                    double d = Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2);
                    if (d < best) {
                        best = d;
                        nearest = p;
                    }
                }
                if (nearest != null) results.add(result(nearest));
            }
            call.send(200, answer("results", results));
        });
        server.open("GET", "maps/api/place/autocomplete", call -> {
            JsonArray predictions = new JsonArray();
            String input = call.query("input");
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                if (input == null || !holds(p, input)) continue;
                JsonObject formatting = new JsonObject();
                formatting.add("main_text", p.get("name"));
                JsonObject prediction = new JsonObject();
                prediction.add("description", p.get("formatted_address"));
                prediction.add("structured_formatting", formatting);
                predictions.add(prediction);
            }
            call.send(200, answer("predictions", predictions));
        });
    }

    private static boolean holds(JsonObject place, String text) {
        return place.get("formatted_address").getAsString().toLowerCase(Locale.ROOT)
                .contains(text.trim().toLowerCase(Locale.ROOT));
    }

    private static JsonObject result(JsonObject place) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject result = new JsonObject();
        result.add("formatted_address", place.get("formatted_address"));
        result.add("geometry", geometry);
        // cityId and districtId come from the seed's places; the Google geocoding service's
        // results carry no such fields, and this stub leaves out its address_components, place_id
        // and types.
        result.add("cityId", place.get("cityId"));
        result.add("districtId", place.get("districtId"));
        return result;
    }

    private static JsonObject answer(String name, JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add(name, items);
        // Given neither address nor latlng, or no input, the Google service answers
        // INVALID_REQUEST; this stub answers ZERO_RESULTS with an empty list instead.
        answer.addProperty("status", items.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }
}
