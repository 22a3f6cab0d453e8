/*
 * Holds four final public view collections, including a SparseArray of views by integer id, which
 * callers fill and read directly.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {

    public final k4<View, ViewState> viewStates = new k4<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final KeyedArray<View> uniqueViews = new KeyedArray<>();
    public final k4<String, View> viewsByName = new k4<>();
}
