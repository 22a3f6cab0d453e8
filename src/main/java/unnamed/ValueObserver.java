/*
 * Observer2 variant whose onSubscribe receives a CancelableProgressListener.
 */
package unnamed;

public interface ValueObserver<T> extends Observer2<T> {
    @Override
    void onSubscribe(CancelableProgressListener onCancelListener);
}
