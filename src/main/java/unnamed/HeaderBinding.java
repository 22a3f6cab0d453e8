package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row whose holder (BindingViewHolder15) uses only its root.
 */
public final class HeaderBinding implements ViewBinding {
    public final View rootView;

    public HeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
