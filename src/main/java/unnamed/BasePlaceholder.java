package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A placeholder view and whether it blocks the content under it (LoadingPlaceholder).
 */
public abstract class BasePlaceholder {
    public abstract boolean isBlocking();

    public abstract View createView(Context context);
}
