/*
 * Lets a Bitmap transformation be applied to animated GIFs by transforming the drawable's first
 * frame and then handing the same transformation to the GifDrawable for its frames. Equality, hash
 * code and disk cache key all come from the wrapped transformation, so two wrappers of equal
 * bitmap transformations count as one cache entry.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/** Applies a bitmap transformation to the first frame of a GifDrawable and hands both to the drawable. */
public class GifFrameTransformation implements Transformation2<GifDrawable> {
  public final Transformation2<Bitmap> bitmapTransformation;

  public GifFrameTransformation(Transformation2<Bitmap> bitmapTransformation) {
    this.bitmapTransformation = Preconditions3.checkNotNull(bitmapTransformation);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifFrameTransformation) {
      GifFrameTransformation other = (GifFrameTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public Holder<GifDrawable> transform(
      Context context,
      Holder<GifDrawable> resource,
      int outWidth,
      int outHeight) {
    GifDrawable gifDrawable = resource.get();
    // The first frame is wrapped with the Glide bitmap pool so it can be returned to the pool if
    // the transformation replaces it.
    Holder<Bitmap> firstFrame =
          new BitmapResources(
              gifDrawable.getFirstFrame(), Glide.get(context).getBitmapPool());
    Holder<Bitmap> transformedFrame = bitmapTransformation.transform(context, firstFrame, outWidth, outHeight);
    // When the transformation produced a new holder, the untouched first frame is no longer needed
    // and is recycled; when it returned the same holder, that bitmap is kept and used.
    if (!firstFrame.equals(transformedFrame)) {
      firstFrame.recycle();
    }
    Bitmap transformedBitmap = transformedFrame.get();
    gifDrawable.setFrameTransformation(bitmapTransformation, transformedBitmap);
    // The same drawable resource is returned; only its frame transformation and first frame have
    // changed.
    return resource;
  }
}
