/*
 * Reducer for a successful load from ImagePickerViewModel.fetchImages.
 */
package unnamed;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.model.Image;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ImagesLoadedReducer extends Lambda<ImagePickerState> implements Function1<ImagePickerState, ImagePickerState> {
    public final ImagePickerConfig $config;
    public final List<ImageFolder> $folders;
    public final List<Image> $images;

    public ImagesLoadedReducer(ImagePickerConfig imagePickerConfig, List<Image> $images2, List<ImageFolder> $folders2) {
        super(1);
        this.$config = imagePickerConfig;
        this.$images = $images2;
        this.$folders = $folders2;
    }

    @Override
    public final ImagePickerState invoke(ImagePickerState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        // Builds a new state from the loaded images and folders and the wrapped config.o(), with
        // the fourth argument false. The incoming state is discarded, so an earlier error or
        // selection does not carry over.
        return new ImagePickerState(this.$images, this.$folders, ValueWrapper.of(this.$config.o()), false, null, null, null, 112, null);
    }
}
