/*
 * Contract for any object that can hand back its root View.
 */
package unnamed;

import android.view.View;

public interface RootProvider
{
    View getRoot();
}
