/*
 * Turns a file into a content Uri served by the app's FileProvider, whose authority is the package
 * name followed by a fixed suffix.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public final class FileUriHelper {
    public static final FileUriHelper INSTANCE;
    
    static {
        INSTANCE = new FileUriHelper();
    }
    
    public final Uri createUri(final Context context, final File file) {
        final Context applicationContext = context.getApplicationContext();
        final Locale english = Locale.ENGLISH;
        final String format = "%s%s";
        // For a package named a.b the authority becomes "a.b.imagepicker.provider". A provider
        // with that authority must be declared and must cover the file's directory, or
        // getUriForFile fails.
        final Object[] array = { applicationContext.getPackageName(), ".imagepicker.provider" };
        final String format2 = String.format(english, format, Arrays.copyOf(array, array.length));
        return FileProvider.getUriForFile(applicationContext, format2, file);
    }
}
