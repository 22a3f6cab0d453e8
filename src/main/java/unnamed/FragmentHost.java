/*
 * Leaves view lookup by id and the attached check to subclasses; instantiateFragment builds a
 * fragment by class name through Fragment.instantiate with the given bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {
    public abstract View findViewById(int id);

    public abstract boolean isAttached();

    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle bundle) {
        return Fragment.instantiate(context, className, bundle);
    }
}
