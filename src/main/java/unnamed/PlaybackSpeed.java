/*
 * Three playback speed choices, declared with the factors 0.5, 1.0 and 1.5.
 */
package unnamed;

public enum PlaybackSpeed {

    LOW(0.5F),
    NORMAL(1.0F),
    HIGH(1.5F);

    private PlaybackSpeed(float value) {
    }
}
