/*
 * Wraps a cache in an InstrumentedCache whose listener relays span, cell and offset events for
 * each LabeledToggle key to the matching ItemVisitor method.
 */
package unnamed;

public class ListenerBinder {

    public static InstrumentedCache<LabeledToggle, kb0> bindListener(
            Cache2<LabeledToggle, kb0> cache, ItemVisitor visitor) {
        // The visitor is handed the cache itself before the listener that forwards key events
        // exists.
        visitor.visitFrame(cache);
        UnpluggableAdapter listener = new UnpluggableAdapter<LabeledToggle>() {
            @Override
            public void onSpan(LabeledToggle key) {
                visitor.visitSpan(key);
            }

            @Override
            public void onCell(LabeledToggle key) {
                visitor.visitCell(key);
            }

            @Override
            public void onOffset(LabeledToggle key) {
                visitor.visitOffset(key);
            }
        };

        return new InstrumentedCache<>(cache, listener);
    }
}
