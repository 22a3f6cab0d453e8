/*
 * Receiver for a control's visibility, lock and enabled state, scale, matrix, and progress updates
 * given as a maximum and a current value.
 */
package unnamed;

public interface ValueListener {

    void setVisible(boolean visible);

    void setLocked(boolean selected);

    void setScale(float f);

    void setMatrix(float[] matrix);

    void onProgressChanged(int max, float value);

    void setEnabled(boolean selected);

}
