package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row whose holder (BindingViewHolder12) uses only its root.
 */
public final class ItemViewBinding implements ViewBinding {
    public final View rootView;

    public ItemViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
