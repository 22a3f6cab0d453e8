/*
 * Produces and checks PKCE-style code verifiers: random strings of 43 to 128 characters drawn from
 * letters, digits and - . _ ~. Any string generateCodeVerifier returns passes isValidCodeVerifier,
 * since both use the same length range and character set.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.CharRange;
import kotlin.text.Regex;

public final class PkceUtils {
    public static final String generateCodeVerifier() {
        SecureRandom random = new SecureRandom();
        // Length between 43 and 128 characters, both inclusive
        int length = 43 + random.nextInt(128 - 43 + 1);
        // 66 characters in all: 26 lowercase, 26 uppercase, 10 digits and four symbols.
        List allowedChars = ListUtils2.plusElement(ListUtils2.plusElement(ListUtils2.plusElement(ListUtils2.plusElement(ListUtils2.plusAll(ListUtils2.concat(new CharRange('a', 'z'), new CharRange('A', 'Z')), new CharRange('0', '9')), '-'), '.'), '_'), '~');
        ArrayList chars = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            // SecureRandom.nextInt(size) picks each index uniformly in 0..65.
            chars.add((Character) allowedChars.get(random.nextInt(allowedChars.size())));
        }
        return ListUtils2.joinToString(chars, "", null, null, 0, null, null, 62, null);
    }

    public static final boolean isValidCodeVerifier(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.length() >= 43 && str.length() <= 128 && new Regex("^[-._~A-Za-z0-9]+$").matches(str);
    }
}
