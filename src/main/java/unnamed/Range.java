package unnamed;

/**
 * The positions one group holds in DataManager's adapter: its first position and its count.
 */
public class Range {
    private final int start;
    private final int length;

    public Range(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
