/*
 * Listener of seven void callbacks covering selection, index, item clicks, progress time, reset,
 * clear and errors by index.
 */
package unnamed;

public interface PlayerControlListener {
    void onSelectionChanged(int position);

    void onIndexChanged(int index);

    void onItemClick(ImageViewable item);

    void onReset();

    void onProgress(int currentTime);

    void onClear();

    void onError(int index);
}
