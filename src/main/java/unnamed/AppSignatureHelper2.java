/*
 * Builds a string of SHA1 hashes of the app's own signing signatures, each Base64-encoded and
 * joined with colons; a package lookup or algorithm failure returns an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppSignatureHelper2 {

    public static final String getSigningHash(Context ctx) {
        Signature[] signatures;
        try {
            PackageInfo info = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] infoSignatures = info.signatures;
            signatures = infoSignatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            int length = infoSignatures.length;
            int i = 0;
            while (i < length) {
                Signature sign = signatures[i];
                i++;
                messageDigest.update(sign.toByteArray());
                // digest() resets the digest after each call, so every signature is hashed on its
                // own rather than chained with the previous ones.
                sb.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
                sb.append(":");
            }
            // Drops the final colon; with no signatures the builder stays empty and so does the
            // result.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String str = sb.toString();
            return str;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException unused) {
            return "";
        }
    }

}
