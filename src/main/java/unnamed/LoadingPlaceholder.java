/*
 * Supplies a blocking placeholder whose view is the loading layout, inflated without a parent so
 * the caller decides where it is attached.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lozi.loship_merchant.R;

public class LoadingPlaceholder extends BasePlaceholder {
    @Override
    public boolean isBlocking() {
        return true;

    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_loading_layout, null);
    }
}
