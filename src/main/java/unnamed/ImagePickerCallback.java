/*
 * Callback pair that reports either the picked images together with their ImageItem list, or a
 * failure.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface ImagePickerCallback {

    void onImagesSelected(List<Image> images, List<ImageItem> imagesItem);

    void onError(Throwable throwable);
}
