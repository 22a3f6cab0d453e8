package unnamed;

import java.util.List;

/**
 * Taps on the photos of a LoSupply rating or item: the screen opens them in the gallery viewer.
 */
public interface OnClickHandler {

    void openGallery(List<String> images);
}
