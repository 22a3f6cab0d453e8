/*
 * Computes an HMAC-SHA256 of the data under the key, both read as UTF-8 bytes, and returns the
 * 32-byte result as 64 lowercase hex characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a text with a secret key: HMAC-SHA256, written as lowercase hex.
 */
public class SignatureUtil {

    public static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps a leading zero, so 0x0a gives 0a; a negative byte prints as its two
                // unsigned hex digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every failure, including a null key or null data, leaves here wrapped in an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
