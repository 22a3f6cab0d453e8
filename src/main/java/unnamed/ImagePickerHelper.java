/*
 * Reads the selectedImages parcelable list from a result Intent; a null Intent gives null, not an
 * empty list.
 */
package unnamed;

import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public final class ImagePickerHelper {
    public static final ImagePickerHelper instance = new ImagePickerHelper();

    public final List<Image> getSelectedImages(Intent data) {
        if (data != null) {
            return data.getParcelableArrayListExtra("selectedImages");
        }
        return null;
    }
}
