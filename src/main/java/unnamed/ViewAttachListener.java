/*
 * Callbacks that receive the view when it is attached or detached.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener extends ViewListener {
    public abstract void onViewAttached(View view);
    public abstract void onViewDetached(View view);
}
