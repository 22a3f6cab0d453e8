/*
 * Deprecated callback that receives a Context together with a CoreConfig for initialization.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface ContextCallback {
    void initialize(Context context, CoreConfig coreConfig);
}
