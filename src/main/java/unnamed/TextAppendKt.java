/*
 * Append helpers: appendAll writes the values in order and returns the same Appendable, and
 * appendValue turns one value into text by a fixed rule.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public class TextAppendKt {
    public static final <T extends Appendable> T appendAll(T t, CharSequence... value) {
        try {
            Intrinsics.checkNotNullParameter(t, "<this>");
            Intrinsics.checkNotNullParameter(value, "value");
            for (final CharSequence charSequence : value) {
                t.append(charSequence);
            }
            return t;
        } catch (Throwable thrown) {
            // Any failure, an IOException included, leaves unchanged and without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> void appendValue(final Appendable appendable, final T t, final ValueCallback<? super T, ? extends CharSequence> valueCallback) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        if (valueCallback != null) {
            appendable.append((CharSequence) valueCallback.invoke(t));
        }
        else if (t == null || t instanceof CharSequence) {
            // A null value is appended too, and by the Appendable contract that writes the four
            // characters "null".
            appendable.append((CharSequence)t);
        }
        else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        }
        else {
            // Other values go through String.valueOf, so 42 appends "42".
            appendable.append((CharSequence)String.valueOf(t));
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the original throwable is thrown as is; the return
        // type only lets callers write throw.
        throw (E) thrown;
    }
}
