package unnamed;

/** Ids that arrive as text ("12", or "null" when absent) as numbers; absent or unreadable is 0. */
public final class IdConverter {
    private IdConverter() {
    }

    public static int toInt(String id) {
        if (id == null) return 0;
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int convert(String id) {
        return toInt(id);
    }
}
