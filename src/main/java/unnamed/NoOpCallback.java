/*
 * Empty completion, failure and cancellation handlers, so a subclass overrides only what it needs.
 */
package unnamed;

public class NoOpCallback implements ProducerCallback {
    @Override
    public void onCancelled() {}

    @Override
    public void onFailed() {}

    @Override
    public void onCompleted() {}
}
