package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

/**
 * Authority checks for document provider Uris. Each one compares the exact authority string, so a
 * Uri with no authority yields false.
 */
public final class UriUtilsKt {
   /**
    * Checks if a [Uri] is sourced from the media documents provider.
    */
   public static final boolean isMediaDocument(Uri uri) {
      // Throws on a null uri before the authority is read.
      Intrinsics.checkNotNullParameter(uri, "<this>");
      return Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority());
   }

   /**
    * Checks if a [Uri] is sourced from the external storage provider.
    */
   public static final boolean isExternalStorageDocument(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "<this>");
      return Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority());
   }

   /**
    * Checks if a [Uri] is sourced from the downloads documents provider.
    */
   public static final boolean isDownloadsDocument(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "<this>");
      return Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority());
   }
}
