package unnamed;

/**
 * Text helpers for user-typed text.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** The text with its line breaks and runs of blanks each turned into one space, trimmed. */
    public static String trimMultiLine(String text) {
        return text == null ? "" : text.replaceAll("\\s+", " ").trim();
    }
}
