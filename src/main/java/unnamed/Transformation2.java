/*
 * A keyed transformation that turns a holder into one for a given width and height.
 */
package unnamed;

import android.content.Context;

public interface Transformation2<T> extends Key {
   Holder<T> transform(Context context, Holder<T> holder, int width, int height);
}
