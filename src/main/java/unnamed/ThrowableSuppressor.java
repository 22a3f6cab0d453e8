/*
 * Attaches one throwable as suppressed to another. It uses Throwable.addSuppressed when the
 * Android SDK level is 19 or higher, and the parent SuppressionHelper otherwise.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends SuppressionHelper {

    @Override
    public void addSuppressedSafely(Throwable throwable, Throwable th) throws IllegalAccessException, InvocationTargetException {
        // Both arguments must be non-null; Intrinsics throws before anything is attached.
        Intrinsics.checkNotNullParameter(throwable, "cause");
        Intrinsics.checkNotNullParameter(th, "exception");
        if (isSdkAtLeast(19)) {
            throwable.addSuppressed(th);
        } else {
            super.addSuppressedSafely(throwable, th);
        }
    }

    public final boolean isSdkAtLeast(int i) {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        // An unknown level counts as new enough, so off Android, where the Build class cannot be
        // loaded, addSuppressed is used directly. SDK_INT 18 takes the parent path.
        return sdkInt == null || sdkInt.intValue() >= i;
    }

    // Reads Build.VERSION.SDK_INT reflectively; stays null when it is unavailable or not positive.
    public static final class SdkVersionHolder {

        public static final Integer sdkInt;

        static {
            Integer num = null;
            Integer num2;
            try {
                // SDK_INT is a static field, hence the null receiver. Any failure, including a
                // missing class, is caught.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num2 = (Integer) obj;
                } else {
                    num2 = null;
                }
            } catch (Throwable e) {
                num2 = null;
            }
            sdkInt = num2 != null && num2.intValue() > 0 ? num2 : num;
        }
    }
}
