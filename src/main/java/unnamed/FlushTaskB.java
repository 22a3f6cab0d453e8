/*
 * Does the same work as FlushTaskA under the same crash guard; PurchaseEventLogger passes this one
 * to flushNow rather than scheduleFlush.
 */
package unnamed;

public final class FlushTaskB implements Runnable
{
    public static final FlushTaskB INSTANCE = new FlushTaskB();
    
    @Override
    public final void run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            PurchaseEventLogger.runClear(PurchaseEventLogger.INSTANCE);
        }
        catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
        }
    }
}
