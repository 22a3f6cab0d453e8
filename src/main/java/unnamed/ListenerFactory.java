/*
 * Builds an InstrumentedCache around the given cache. Its listener passes each shade, row and
 * stroke callback on to the visitor, using the same method for each kind.
 */
package unnamed;

public class ListenerFactory {
    public static InstrumentedCache<LabeledToggle, CloseableByteBuffer> wrapWithCallbacks(Cache2<LabeledToggle, CloseableByteBuffer> cache, ItemVisitor visitor) {
        // The visitor sees the whole cache before the listener exists, so this call comes before
        // any callback for this wrapper.
        visitor.visitTable(cache);

        ResponseListener<LabeledToggle> listener = new ResponseListener<LabeledToggle>() {

            @Override
            public void onShade(LabeledToggle brush) {
                visitor.visitShade(brush);
            }

            @Override
            public void onRow(LabeledToggle brush) {
                visitor.visitRow(brush);
            }

            @Override
            public void onStroke(LabeledToggle brush) {
                visitor.visitStroke(brush);
            }
        };
        return new InstrumentedCache<>(cache, listener);
    }
}
