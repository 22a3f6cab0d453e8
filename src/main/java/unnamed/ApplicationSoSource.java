/*
 * Wraps a DirectorySoSource over the app's native library directory and forwards readFrom, skip
 * and toString to it. The constructor prefers the application context and builds the directory
 * source from its nativeLibraryDir with the given flags. refreshNativeLibDir re-reads that
 * directory through a fresh package context. When the directory has changed, it ORs bit 1 into the
 * shared flags, swaps in a new directory source, calls skip on it, and keeps the package context
 * for later refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ApplicationSoSource extends Reader {

    public int flags;
    public Context context;
    public DirectorySoSource soDirectorySource;

    public ApplicationSoSource(Context context, int i) {
        // The application context is kept in preference to the caller's; when it is null the given
        // context is used instead, so nativeLibraryDir can still be read.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        if (applicationContext == null) {
            Log.w("SoLoader", "context.getApplicationContext returned null, holding reference to original context.");
            this.context = context;
        }
        // Stored so refreshNativeLibDir can add bits to it; the same value is passed to each
        // DirectorySoSource built here.
        this.flags = i;
        this.soDirectorySource = new DirectorySoSource(new File(this.context.getApplicationInfo().nativeLibraryDir), i);
    }

    public static File getNativeLibDir(Context context) {
        return new File(context.getApplicationInfo().nativeLibraryDir);
    }

    @Override
    public int readFrom(String str, int i, StrictMode.ThreadPolicy threadPolicy) throws IOException {
        return this.soDirectorySource.readFrom(str, i, threadPolicy);
    }

    /**
     * Returns true only when the directory differs from the current one, and false with no state
     * change otherwise.
     */
    public boolean refreshNativeLibDir() throws IOException {
        File file = this.soDirectorySource.soDirectory;
        Context packageContext = getPackageContext();
        File nativeLibDir = getNativeLibDir(packageContext);
        if (!file.equals(nativeLibDir)) {
            String message = "Native library directory updated from " + file + " to " + nativeLibDir;
            // Sets bit 1 while keeping the other bits, e.g. flags 4 become 5; the new value is
            // both stored and given to the new source.
            int i = this.flags | 1;
            this.flags = i;
            DirectorySoSource directorySoSource = new DirectorySoSource(nativeLibDir, i);
            soDirectorySource = directorySoSource;
            directorySoSource.skip(i);
            this.context = packageContext;
            return true;
        }
        return false;
    }

    /**
     * Builds a context for this app's own package name with flags 0; a NameNotFoundException is
     * rethrown as an unchecked RuntimeException.
     */
    public Context getPackageContext() {
        try {
            Context context = this.context;
            return context.createPackageContext(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void skip(int i) throws IOException {
        this.soDirectorySource.skip(i);
    }

    @Override
    public String toString() {
        return this.soDirectorySource.toString();
    }
}
