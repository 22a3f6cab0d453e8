package unnamed;

/**
 * Told by a SpringValue as it moves: each new value, leaving rest, a new end value, coming to rest.
 */
public interface SpringValueListener {
    void onUpdate(SpringValue spring);

    void onActivate(SpringValue spring);

    void onEndStateChange(SpringValue spring);

    void onAtRest(SpringValue spring);
}
