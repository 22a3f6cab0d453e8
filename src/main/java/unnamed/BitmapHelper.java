/*
 * Hands a bitmap taken from a reference to a listener, first marking it as having alpha when the
 * listener asks for that.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import javax.annotation.Nullable;

public final class BitmapHelper {
   /**
    * Returns false and touches nothing when either argument is null; returns true once apply has
    * run.
    */
   public static boolean applyBitmap(@Nullable BitmapListener target, @Nullable f40<Bitmap> bitmapReference) {
      if (target != null && bitmapReference != null) {
         Bitmap bitmap = bitmapReference.k();
         // setHasAlpha exists only from API 12, so older devices skip it.
         if (Build.VERSION.SDK_INT >= 12 && target.needsAlpha()) {
            bitmap.setHasAlpha(true);
         }

         target.apply(bitmap);
         return true;
      } else {
         return false;
      }
   }
}
