/*
 * Holds a BitmapDecoder in its final resource field on top of BaseHolder; it is annotated
 * ThreadSafe and targets API level 11.
 */
package unnamed;

import android.annotation.TargetApi;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
@TargetApi(11)
public class SafeHolder extends BaseHolder {


   public final BitmapDecoder resource;

   public SafeHolder(RequestContext contextCache, BitmapDecoder biDecoderCAPObject, CloseableLeakTracker closeableLeakTracker) {
      this.resource = biDecoderCAPObject;
   }
}
