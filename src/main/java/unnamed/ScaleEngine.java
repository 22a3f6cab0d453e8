package unnamed;

/**
 * The size a ScaleProvider computes its scale from.
 */
public interface ScaleEngine {
    int getWidth();

    int getHeight();
}
