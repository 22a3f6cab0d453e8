package unnamed;

import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * Callbacks that report the status of a request.
 */
public interface RequestListenerCallbacks extends ProducerContextBase {
    /**
     * Called when the request is submitted.
     */
    void onSubmit(ProducerContext producerContext);

    /**
     * Called when the request completes successfully.
     */
    void onSuccess(ProducerContext producerContext);

    /**
     * Called when the request fails.
     */
    void onFailure(ProducerContext producerContext, Throwable throwable);

    /**
     * Called when the request is cancelled.
     */
    void onCancellation(ProducerContext producerContext);
}
