/*
 * Builds a one-item image list for the picker library from a content URI and a file path.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFactory {

    public static final List<Image> ImagesFromUri(Uri uri, String filePath) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // parseId reads the URI's last path segment as the id and throws NumberFormatException
        // when it isn't numeric.
        Image elem = new Image(ContentUris.parseId(uri), FileUtils.INSTANCE.getFileName(filePath), filePath);
        return ListUtils.singletonList(elem);
    }
}
