package unnamed;

/**
 * Null-safe text checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing whitespace; null gives "". */
    public static CharSequence trim(CharSequence text) {
        return text == null ? "" : text.toString().trim();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * A username made of a full name: accents dropped, lower case, letters and digits only
     * ("Nguyễn Văn A" gives "nguyenvana"); null when nothing is left.
     */
    public static String generateUsername(String fullName) {
        String plain = java.text.Normalizer.normalize(fullName.replace('đ', 'd').replace('Đ', 'D'), java.text.Normalizer.Form.NFD);
        String username = plain.replaceAll("\\p{M}", "").toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]", "");
        return username.isEmpty() ? null : username;
    }
}
