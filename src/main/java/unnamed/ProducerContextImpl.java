/*
 * Producer context that keeps every setting of an existing context but points at a different image
 * request.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.BaseProducerContext;

@ThreadSafe
public class ProducerContextImpl extends BaseProducerContext {

    public ProducerContextImpl(ImageRequest imageRequest, ProducerContext context) {
        // Copies the id, UI component id, origin, caller context, request level, prefetch and
        // intermediate-result flags, level and config from context; only imageRequest is new.
        this(
                imageRequest,
                context.getId(),
                context.getUiComponentId(),
                context.getOrigin(),
                context.getCallerContext(),
                context.getRequestLevel(),
                context.isPrefetch(),
                context.isIntermediateResultExpected(),
                context.getLevel(),
                context.getConfig());
    }

    public ProducerContextImpl(
            ImageRequest imageRequest,
            String id,
            @Nullable String uiComponentId,
            ProducerContextBase origin,
            Object callerContext,
            ImageRequest.RequestLevel requestLevel,
            boolean isPrefetch,
            boolean isIntermediateResultExpected,
            Level level,
            PipelineConfig config) {
        // Passes everything straight to BaseProducerContext; this class keeps no state of its own.
        super(imageRequest, id, uiComponentId, origin, callerContext, requestLevel, isPrefetch, isIntermediateResultExpected, level, config);
    }
}
