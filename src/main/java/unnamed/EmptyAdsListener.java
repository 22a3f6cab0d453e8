package unnamed;

/**
 * Told when the button of the empty ads row is tapped.
 */
public interface EmptyAdsListener {
    void onAddAdsClick();
}
