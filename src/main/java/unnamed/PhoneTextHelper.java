package unnamed;

/**
 * Phone number text as the phone field shows and checks it: digits grouped 3-3-rest with spaces
 * ("0901234567" reads "090 123 4567"), and the bare digits of a typed number.
 */
public final class PhoneTextHelper {
    private PhoneTextHelper() {
    }

    public static String formatSpaced(String number) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i == 3 || i == 6) {
                out.append(' ');
            }
            out.append(number.charAt(i));
        }
        return out.toString();
    }

    public static String normalizeDigits(String number) {
        return number.replaceAll("\\D", "");
    }
}
