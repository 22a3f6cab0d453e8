/*
 * Extends Event with one typed payload, kept in a public field and also returned by getValue.
 */
package lozi.loship_merchant.models.events;

public class ValueEvent<T> extends Event {
    public T value;

    public ValueEvent(String eventType, T value) {
        super(eventType);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
