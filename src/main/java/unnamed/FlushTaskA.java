/*
 * Shared runnable that asks PurchaseEventLogger to flush and clear its event cache, skipping while
 * CrashShieldHandler marks it crashing and handing any throwable to it.
 */
package unnamed;

public final class FlushTaskA implements Runnable
{
    public static final FlushTaskA INSTANCE = new FlushTaskA();
    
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
