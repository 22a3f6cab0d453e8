/*
 * Builds a DecodeJob from a model, key, target size, per-class transformations, data and cache
 * classes and options, passing each straight to the constructor.
 */
package unnamed;

import java.util.Map;

public class DecodeJobFactory {
    public DecodeJob build(
            Object model,
            Key key,
            int width,
            int height,
            Map<Class<?>, Transformation2<?>> appliedTransformations,
            Class<?> dataClass,
            Class<?> cacheClass,
            Options options) {
        return new DecodeJob(model, key, width, height, appliedTransformations, dataClass, cacheClass, options);
    }
}
