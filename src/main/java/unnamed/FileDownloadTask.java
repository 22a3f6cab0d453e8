/*
 * Downloads the resource at a URL string into a file on a background thread, then passes that file
 * to a callback once the copy succeeds. doInBackground runs downloadFile, and its Boolean result
 * reaches onPostExecute and then notifyResult, which calls the callback only for true. Each of
 * these four methods first asks CrashShieldHandler whether this object is marked as crashing and
 * returns early if it is. Any Throwable caught along the way is handed to CrashShieldHandler
 * instead of escaping.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadTask extends AsyncTask {

    public final String uriStr;

    public final File destFile;

    public final DownloadCallback onSuccess;

    public FileDownloadTask(String uriStr, File destFile, DownloadCallback onSuccess) {
        Intrinsics.checkNotNullParameter(uriStr, "uriStr");
        Intrinsics.checkNotNullParameter(destFile, "destFile");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        this.uriStr = uriStr;
        this.destFile = destFile;
        this.onSuccess = onSuccess;
    }

    /**
     * Returns true when the copy completes and false when an Exception is thrown during the copy
     * or fewer bytes arrive than the reported length. Returns null when the object is marked as
     * crashing or when a Throwable reaches the outer catch.
     */
    public Boolean downloadFile(String... args) {
        boolean result = false;
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                URL url = new URL(uriStr);
                //open a URL connection
                URLConnection conexion = url.openConnection();
                Intrinsics.checkNotNullExpressionValue(conexion, "conn");
                // getContentLength gives -1 when no length is reported. In that case the loop
                // reads to the end of the stream, and any byte count counts as success.
                long lengthOfFile = conexion.getContentLength();
                DataInputStream stream = new DataInputStream(url.openStream());
                try {
                    DataOutputStream fos = new DataOutputStream(new FileOutputStream(destFile));
                    try {
                        byte[] buffer = new byte[8192];
                        long total = 0;
                        int count;
                        // With a known length, each read is capped at the bytes still missing, so
                        // the loop never reads past that length. For a 20000-byte file the reads
                        // ask for 8192, 8192 and then 3616 bytes.
                        while ((lengthOfFile < 0 || total < lengthOfFile)
                                && (count = stream.read(buffer, 0, lengthOfFile < 0
                                ? buffer.length
                                : (int) Math.min(buffer.length, lengthOfFile - total))) != -1) {
                            fos.write(buffer, 0, count);
                            total += count;
                        }
                        fos.flush();
                        // A stream that ends early, for example after 15000 of 20000 bytes, makes
                        // the result false even though those bytes are already in the file.
                        result = lengthOfFile < 0 || total == lengthOfFile;
                    } finally {
                        fos.close();
                    }
                } finally {
                    stream.close();
                }
            } catch (Exception e) {
                // a failed download leaves the result false
            }
            return result;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public void notifyResult(boolean result) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        if (!result){
            return;
        }
        try {
            onSuccess.onDownloaded(destFile);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    public interface DownloadCallback {
        void onDownloaded(File file);
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return downloadFile((String[]) objArr);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // A null result makes this unboxing throw NullPointerException, and the catch hands
            // that exception to CrashShieldHandler.
            notifyResult(((Boolean) obj));
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
