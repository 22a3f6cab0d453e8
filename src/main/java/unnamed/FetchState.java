/*
 * Per-fetch state for one encoded-image fetch: the consumer handle and producer context it was
 * created with, a retry counter, an optional listener and a start time. The uri and origin are
 * read through the context instead of being stored here.
 */
package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.producers.ProducerContext;

public class FetchState {
    public int retryCount;
    @Nullable
    public IntRange listener;
    public final CompleterHandle<EncodedImageData> producer;
    public final ProducerContext request;
    public long startTime;

    public FetchState(CompleterHandle<EncodedImageData> producer, ProducerContext request) {
        this.producer = producer;
        this.request = request;
        // Stays zero until setStartTime is called.
        this.startTime = 0;
    }

    public CompleterHandle<EncodedImageData> getProducer() {
        return this.producer;
    }

    public ProducerContext getRequest() {
        return this.request;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public ProducerContextBase getRequestOrigin() {
        return this.request.getOrigin();
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    @Nullable
    public IntRange getListener() {
        return this.listener;
    }

    public Uri getUri() {
        // Read from the context's image request on every call.
        return this.request.getImageRequest().getSourceUri();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
