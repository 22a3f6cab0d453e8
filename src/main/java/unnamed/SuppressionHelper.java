/*
 * Attaches one throwable to another as a suppressed exception by calling Throwable.addSuppressed
 * through reflection. The nested holder finds that method once, in its static initializer, by
 * scanning Throwable's public methods, and keeps it, or null if it is absent. addSuppressedSafely
 * then invokes it on the cause and does nothing when no method was found. createReporter is
 * separate from that path and returns a new RandomSource as a Renderer.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public class SuppressionHelper {


    public Renderer createReporter() {
        return new RandomSource();

    }

    /**
     * cause receives exception as suppressed; reflection failures surface as the declared checked
     * exceptions, including InvocationTargetException if the invoked method throws.
     */
    public void addSuppressedSafely(Throwable cause, Throwable exception) throws IllegalAccessException, InvocationTargetException {

        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");


        // we stored addSuppressed here during class initialization
        if (SuppressionHelper.AddSuppressedHolder.addSuppressedMethod != null) {
            // The holder class initializes on its first access here, so the method scan runs once
            // per class loader.
            SuppressionHelper.AddSuppressedHolder.addSuppressedMethod.invoke(cause, exception);
        }
    }

    public static final class AddSuppressedHolder {


        public static final Method addSuppressedMethod;


        static {
            /*
             1. Find addSuppressed method
            */
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

            Method firstOrNull;
            // The labelled block returns the first match, or falls through to null when the loop
            // finds none.
            search:
            {
                for (int i = 0; i < throwableMethods.length; ++i) {
                    Method candidate = throwableMethods[i];
                    boolean matches;
                    if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                        Class[] types = candidate.getParameterTypes();
                        Intrinsics.checkNotNullExpressionValue(types, "it.parameterTypes");
                        // A candidate matches only when its name is addSuppressed and
                        // ArraysUtils.single of its parameter types equals Throwable.class.
                        matches = Intrinsics.areEqual(ArraysUtils.single(types), Throwable.class);
                    } else {
                        matches = false;
                    }

                    if (matches) {
                        firstOrNull = candidate;
                        break search;
                    }
                }

                firstOrNull = null;
            }

            Method addSuppressed = firstOrNull;


            /*
              2. Look up getSuppressed method; the result is not used
             */
            for (int i = 0; i < throwableMethods.length && !Intrinsics.areEqual(throwableMethods[i].getName(), "getSuppressed"); ++i) {
            }


            // Static final, so the lookup result is fixed for the life of the class.
            addSuppressedMethod = addSuppressed;

        }
    }
}
