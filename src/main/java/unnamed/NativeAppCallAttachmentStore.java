/*
 * Maps a call UUID and attachment name to a file under the base directory held in the static field
 * a. c checks its inputs and turns any failure into FileNotFoundException. a builds the file
 * inside the per-call directory, and b builds that directory and can create it. Everything returns
 * null or throws while the base directory is unset.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public final class NativeAppCallAttachmentStore {
    private static final String TAG = NativeAppCallAttachmentStore.class.getName();
    public static File a;

    public static final File c(UUID callId, String attachmentName) throws FileNotFoundException {
        // Rejects names that ReportSettings.isNullOrEmpty flags, and null ids; b calls
        // callId.toString(), so a null id must not get through.
        if (!ReportSettings.isNullOrEmpty(attachmentName) && callId != null) {
            try {
                return NativeAppCallAttachmentStore.a(callId, attachmentName, false);
            } catch (IOException e) {
                throw new FileNotFoundException();
            }
        } else {
            throw new FileNotFoundException();
        }
    }

    public static final File a(UUID callId, String attachmentName, boolean createDirs) throws IOException {
        File callDir = b(callId, createDirs);
        File attachmentFile = null;
        if (callDir != null) {
            try {
                // URL-encoding the name turns characters such as '/' into escapes, so the name
                // stays a single file inside the call directory.
                File encodedFile = new File(callDir, URLEncoder.encode(attachmentName, "UTF-8"));
                attachmentFile = encodedFile;
            } catch (UnsupportedEncodingException e) {
                // A null result here makes c return null rather than throw.
                attachmentFile = null;
            }
        }

        return attachmentFile;
    }

    public static final File b(UUID callId, boolean createDirs) {
        File baseDir = a;
        File callDir;
        // Without a base directory there is no call directory, and the null passes up through a.
        if (a != null) {
            File dir = new File(baseDir, callId.toString());
            callDir = dir;
            // Directories are created only on request; c passes false, so lookups never create
            // them.
            if (createDirs) {
                boolean exists = dir.exists();
                callDir = dir;
                if (!exists) {
                    dir.mkdirs();
                    callDir = dir;
                }
            }

            return callDir;
        } else {
            callDir = null;
        }

        return callDir;
    }

}
