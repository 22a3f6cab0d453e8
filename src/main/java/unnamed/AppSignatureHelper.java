/*
 * Derives short hash strings from the running app's package name and each of its signing
 * certificates. getAppSignatureHashes looks up the signatures through the package manager and
 * passes each one, with the package name, to hashAppSignature. Signatures whose hash cannot be
 * computed are left out of the result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {
    public static final String TAG = AppSignatureHelper.class.getSimpleName();

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatureHashes() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String packageName = getPackageName();
            for (Signature signature : getPackageManager().getPackageInfo(packageName, 64).signatures) {
                String hashAppSignature = hashAppSignature(packageName, signature.toCharsString());
                if (hashAppSignature != null) {
                    arrayList.add(String.format("%s", hashAppSignature));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return arrayList;
    }

    @SuppressLint({"NewApi"})
    public static String hashAppSignature(String str, String str2) {
        String str3 = str + " " + str2;
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(str3.getBytes(StandardCharsets.UTF_8));
            // Hashes "package signature" with SHA-256, keeps the first 9 digest bytes and
            // Base64-encodes them. Nine bytes encode to 12 characters, and the first 11 of them
            // are returned.
            String substring = Base64.encodeToString(Arrays.copyOfRange(instance.digest(), 0, 9), 3).substring(0, 11);
            String.format("pkg: %s -- hash: %s", str, substring);
            return substring;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
            return null;
        }
    }
}
