package unnamed;

/**
 * The switch of RoundTripItem: whether the order goes to another recipient.
 */
public interface RoundTripListener {
    void onVatToggled(boolean checked);
}
