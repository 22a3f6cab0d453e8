/*
 * Zero-argument function that builds a new ContextService on each invoke. It passes the
 * application context of the context it captured, not that context itself.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextServiceFactory extends Lambda<ContextService> implements Function0<ContextService> {
    public final Context context;

    public ContextServiceFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ContextService invoke() {
        Context applicationContext = this.context.getApplicationContext();
        // Fails here if getApplicationContext returns null, before any ContextService is built.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        return new ContextService(applicationContext);
    }
}
