/*
 * Callback contract for reporting progress as a long value and for cancelling the work it tracks.
 */
package unnamed;

public interface CancelableProgressListener {
    void cancel();

    void onProgress(long progress);
}
