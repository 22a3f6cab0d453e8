/*
 * Flushes in-app purchase events through EventLogger, with every entry point guarded by
 * CrashShieldHandler. A class marked crashing returns at once, and any throwable goes to the
 * handler instead of escaping. trackPurchases picks a scheduled or immediate flush, and both tasks
 * come back through runClear to clearEventCache.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseEventLogger {
    public static final PurchaseEventLogger INSTANCE = new PurchaseEventLogger();
    
    public static final void runClear(final PurchaseEventLogger purchaseEventLogger) {
        if (CrashShieldHandler.isObjectCrashing(PurchaseEventLogger.class)) {
            return;
        }
        try {
            purchaseEventLogger.clearEventCache();
        }
        catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, PurchaseEventLogger.class);
        }
    }
    
    public static final void trackPurchases(final Context context) {
        if (CrashShieldHandler.isObjectCrashing(PurchaseEventLogger.class)) {
            return;
        }
        try {
            // This check sits inside the try, so a null context goes to the handler rather than to
            // the caller.
            Intrinsics.checkNotNullParameter(context, "context");
            // When the billing library's Purchase class cannot be found, nothing is flushed.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) {
                return;
            }
            final EventLogger.Companion accessor = EventLogger.accessor;
            final EventLogger obtain = accessor.obtain(context);
            if (obtain != null && accessor.getEnabled().get()) {
                if (FlushPolicy.isFlushAllowed()) {
                    obtain.scheduleFlush("inapp", FlushTaskA.INSTANCE);
                }
                else {
                    obtain.flushNow("inapp", FlushTaskB.INSTANCE);
                }
            }
        }
        catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, PurchaseEventLogger.class);
        }
    }
    
    public final void clearEventCache() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            final EventLogger.Companion accessor = EventLogger.accessor;
            // Flushing comes before clearing, so cached events are handed on before the cache is
            // emptied.
            FlushPolicy.flush(accessor.getCache(), accessor.getCacheKey());
            accessor.getCache().clear();
        }
        catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }
}
