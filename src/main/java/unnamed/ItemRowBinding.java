package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row whose holder (BindingViewHolder4) uses only its root.
 */
public final class ItemRowBinding implements ViewBinding {
    public final View rootView;

    public ItemRowBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
