/*
 * Callback that receives a size change and a height, both as ints.
 */
package unnamed;

public interface OnSizeChangedListener {
	void onSizeChanged(int sizeChange, int height);
}
