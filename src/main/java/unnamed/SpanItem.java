package unnamed;

/** Something that takes a number of grid spans. */
public interface SpanItem {
    int getSpanCount();
}
