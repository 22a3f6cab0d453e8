package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row whose holder (BindingViewHolder20) uses only its root.
 */
public final class ItemBinding implements ViewBinding {
    public final View rootView;

    public ItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
