package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row whose holder (BindingViewHolder17) uses only its root.
 */
public final class RowBinding implements ViewBinding {
    public final View rootView;

    public RowBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
