/*
 * Static helpers that look up a class by name, find a public method and invoke it, returning null
 * on failure instead of throwing. Each method returns null at once when CrashShieldHandler.d for
 * this class returns true. Any other Throwable is passed to CrashShieldHandler.b and also yields
 * null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectionUtils {

    public static final Class<?> findClass(String className) {
        if (CrashShieldHandler.d(ReflectionUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(className, "className");
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException unused) {
                return null;
            }
        } catch (Throwable th) {
            CrashShieldHandler.b(th, ReflectionUtils.class);
            return null;
        }
    }

    public static final Method findMethod(Class<?> clazz, String methodName, Class<?>... args) {
        if (CrashShieldHandler.d(ReflectionUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(methodName, "methodName");
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                // getMethod finds only public methods, inherited ones included, and the parameter
                // types must match exactly; a missing method gives null.
                return clazz.getMethod(methodName, (Class[]) Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable th) {
            CrashShieldHandler.b(th, ReflectionUtils.class);
            return null;
        }
    }

    public static final Object invokeMethod(Class<?> clazz, Method method, Object obj, Object... args) {
        if (CrashShieldHandler.d(ReflectionUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(args, "args");
            // A non-null receiver of the wrong type makes the cast throw ClassCastException, which
            // the outer catch turns into null; a null receiver suits only static methods.
            Object obj2 = obj != null ? clazz.cast(obj) : null;
            try {
                return method.invoke(obj2, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused2) {
            }
        } catch (Throwable th) {
            CrashShieldHandler.b(th, ReflectionUtils.class);
        }
        // A void method, or one that returns null, also yields null here, so callers cannot tell
        // it apart from a failure.
        return null;
    }
}
