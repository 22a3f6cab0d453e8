/*
 * Base future that forwards each cancellation, failure and progress callback unchanged to the
 * completer given at construction. Handling of the result is left to subclasses.
 */
package unnamed;

public abstract class CompleterFutureAdapter<I, O> extends AbstractFutureBase<I> {

    public final CompleterHandle<O> completer;

    public CompleterFutureAdapter(CompleterHandle<O> completer) {
        this.completer = completer;
    }

    @Override
    public void onCancellationImpl() {
        completer.onCancellation();
    }

    @Override
    public void onFailureImpl(Throwable t) {
        completer.onFailure(t);
    }

    @Override
    public void onProgressUpdateImpl(float progress) {
        completer.onProgressUpdate(progress);
    }

    public CompleterHandle<O> getCompleter() {
        return completer;
    }
}
