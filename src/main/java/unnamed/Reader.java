package unnamed;

import android.os.StrictMode;

import java.io.IOException;

/**
 * Subclasses implement readFrom. skip and toString keep defaults unless overridden.
 */
public abstract class Reader {
    public abstract int readFrom(final String content, final int valueType, final StrictMode.ThreadPolicy systemBindingType)
            throws IOException;

    public void skip(final int length) throws IOException {
        // The default implementation does nothing.
    }

    @Override
    public String toString() {
        // The default implementation uses the class' name.
        return getClass().getName();
    }
}
