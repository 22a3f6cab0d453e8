/*
 * Converts a possibly null EventResponse into an Event and never returns null.
 */
package lozi.loship_merchant.models.notification;

import unnamed.NumberUtils;

public final class EventKt {
    public static final Event toEvent(EventResponse eventResponse) {

        int id = NumberUtils.toIntOrZero(eventResponse == null ? null : eventResponse.getId());

        String image = eventResponse == null ? null : eventResponse.getImage();

        // A null response and a null image both give an empty image URL rather than null.
        String imageUrl = image == null ? "" : image;

        return new Event(id, imageUrl);
    }
}
