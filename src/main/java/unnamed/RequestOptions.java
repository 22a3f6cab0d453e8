/*
 * Static factories for Glide request options of this class. Each factory builds a fresh
 * RequestOptions and applies one option, except the two transform getters, which build their
 * instance once and return that same cached object on every later call.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions fitCenterOptions;
    public static RequestOptions centerCropOptions;

    public static RequestOptions transformWith(vl key) {
        return new RequestOptions().j0(key);
    }

    public static RequestOptions decodeType(Class<?> resourceClass) {
        return new RequestOptions().decode(resourceClass);
    }

    /**
     * The first call stores the configured options in fitCenterOptions; later calls skip
     * construction and return that field.
     */
    public static RequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            RequestOptions options = new RequestOptions().h();
            options.b();
            fitCenterOptions = options;
        }
        return fitCenterOptions;
    }

    public static RequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            RequestOptions options = new RequestOptions().c();
            options.b();
            centerCropOptions = options;
        }
        return centerCropOptions;
    }

    public static RequestOptions signatureOf(fn signature) {
        return new RequestOptions().f(signature);
    }

    public static RequestOptions overrideSize(int size) {
        return new RequestOptions().Z(size);
    }

    public static RequestOptions bitmapTransformWith(Transformation<Bitmap> transformation) {
        return new RequestOptions().n0(transformation);
    }
}
