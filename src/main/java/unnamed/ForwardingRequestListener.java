/*
 * Sends each image-pipeline producer callback to two optional listeners, an AnalyticsTracker first
 * and then another RequestListener. A null listener is skipped. The tracker gets only the producer
 * context's id, not the whole context. Callbacks map to tracker methods as follows: start to
 * logError, ultimate producer to setFlag, success to logEvent, event to logInfo, cancellation to
 * logWarning, and failure to logException.
 */
package unnamed;

import java.util.Map;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.listener.RequestListener;

public class ForwardingRequestListener implements RequestListener {

    @Nullable
    public final RequestListener secondListener;

    @Nullable
    public final AnalyticsTracker firstListener;

    /**
     * The tracker argument comes first and the listener second, the same order in which callbacks
     * reach them.
     */
    public ForwardingRequestListener(@Nullable AnalyticsTracker analyticsTracker, @Nullable RequestListener requestListener) {
        this.firstListener = analyticsTracker;
        this.secondListener = requestListener;
    }

    @Override
    public void onProducerStart(ProducerContext producerContext, String str, String str2) {
        AnalyticsTracker analyticsTracker = this.firstListener;
        if (analyticsTracker != null) {
            analyticsTracker.logError(producerContext.getId(), str, str2);
        }
        RequestListener requestListener = this.secondListener;
        if (requestListener != null) {
            requestListener.onProducerStart(producerContext, str, str2);
        }
    }

    @Override
    public void onUltimateProducerReached(ProducerContext producerContext, String str, boolean z) {
        // The pipeline's boolean reaches the tracker through setFlag under the same request id.
        AnalyticsTracker analyticsTracker = this.firstListener;
        if (analyticsTracker != null) {
            analyticsTracker.setFlag(producerContext.getId(), str, z);
        }
        RequestListener requestListener = this.secondListener;
        if (requestListener != null) {
            requestListener.onUltimateProducerReached(producerContext, str, z);
        }
    }

    @Override
    public void onProducerFinishWithSuccess(ProducerContext producerContext, String str, @Nullable Map<String, String> map) {
        // The map may be null and is passed as it is to both listeners.
        AnalyticsTracker analyticsTracker = this.firstListener;
        if (analyticsTracker != null) {
            analyticsTracker.logEvent(producerContext.getId(), str, map);
        }
        RequestListener requestListener = this.secondListener;
        if (requestListener != null) {
            requestListener.onProducerFinishWithSuccess(producerContext, str, map);
        }
    }

    @Override
    public void onProducerEvent(ProducerContext producerContext, String str) {
        AnalyticsTracker analyticsTracker = this.firstListener;
        if (analyticsTracker != null) {
            analyticsTracker.logInfo(producerContext.getId(), str);
        }
        RequestListener requestListener = this.secondListener;
        if (requestListener != null) {
            requestListener.onProducerEvent(producerContext, str);
        }
    }

    @Override
    public boolean requiresExtraMap(ProducerContext producerContext, String str) {
        // Returns true as soon as the tracker reports the request id enabled, without asking the
        // second listener. Otherwise the second listener decides, and with neither listener the
        // answer is false. Example: the tracker is disabled and the second listener says true, so
        // true is returned.
        boolean enabled = this.firstListener != null ? this.firstListener.isEnabled(producerContext.getId()) : false;
        return (enabled || this.secondListener == null) ? enabled : this.secondListener.requiresExtraMap(producerContext, str);
    }

    @Override
    public void onProducerFinishWithCancellation(ProducerContext producerContext, String str, @Nullable Map<String, String> map) {
        AnalyticsTracker analyticsTracker = this.firstListener;
        if (analyticsTracker != null) {
            analyticsTracker.logWarning(producerContext.getId(), str, map);
        }
        RequestListener requestListener = this.secondListener;
        if (requestListener != null) {
            requestListener.onProducerFinishWithCancellation(producerContext, str, map);
        }
    }

    @Override
    public void onProducerFinishWithFailure(ProducerContext producerContext, String str, Throwable th, @Nullable Map<String, String> map) {
        AnalyticsTracker analyticsTracker = this.firstListener;
        if (analyticsTracker != null) {
            // The throwable and extra map go to the tracker unchanged, then on to the second
            // listener.
            analyticsTracker.logException(producerContext.getId(), str, th, map);
        }
        RequestListener requestListener = this.secondListener;
        if (requestListener != null) {
            requestListener.onProducerFinishWithFailure(producerContext, str, th, map);
        }
    }
}
