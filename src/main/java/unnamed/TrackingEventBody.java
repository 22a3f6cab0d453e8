/*
 * Request body whose bytes are the JSON form of one tracking event, encoded with
 * Encoding.DEFAULT_CHARSET. The nested serializer puts the event id, the payment-account id, the
 * session id and the metadata into one object and wraps it as {"events":[{...}]}. A null event
 * gives {} from the serializer and zero bytes from getData.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEventBody extends BytesSource {
    public final TrackingEvent event;
    public final JsonSerializer<TrackingEvent> serializer;


    public TrackingEventBody(TrackingEvent event) {
        this.event = event;
        this.serializer = new TrackingEventSerializer();
    }

    @Override
    public byte[] getData() {
        // Serialized again on every call, so each call builds a new JSON object and byte array.
        return event != null ? serializer.toJson(event).toString().getBytes(Encoding.DEFAULT_CHARSET) : new byte[0];
    }

    public static final class TrackingEventSerializer extends JsonSerializer<TrackingEvent> {
        @Override
        public JSONObject toJson(TrackingEvent event) {
            JSONObject json = new JSONObject();
            JSONObject eventContent = new JSONObject();
            JSONArray eventContentData = new JSONArray();
            if (event != null) {
                try {
                    eventContent.put("event_id", event.getEventId());
                    eventContent.put("zalopay_id", event.getZalopayId());
                    eventContent.put("tracking_session_id", event.getTrackingSessionId());
                    eventContent.put("metadata", event.getMetadata());
                    eventContentData.put(eventContent);
                    json.put("events", eventContentData);
                } catch (JSONException e) {
                    Logger.log(e.toString());
                }
            }
            return json;
        }
    }
}
