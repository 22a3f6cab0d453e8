/*
 * Reducer that restores previously chosen images into the state's sixth slot, keeping only entries
 * whose file is still present. It is used by ImagePickerViewModel.handleImages for a non-empty
 * list.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ExistingImagesReducer extends Lambda<ImagePickerState> implements Function1<ImagePickerState, ImagePickerState> {
    public final List<Image> images;

    public ExistingImagesReducer(List<Image> $images) {
        super(1);
        this.images = $images;
    }

    @Override
    public final ImagePickerState invoke(ImagePickerState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        Iterable $this$filter$iv = this.images;
        Collection $this$filterTo$iv$iv = new ArrayList();
        // keep only images whose file still exists on disk
        for (Object obj : $this$filter$iv) {
            Image it = (Image) obj;
            // The check builds a File from it.b(). If every entry fails, the stored list is empty
            // rather than unchanged.
            if (new File(it.b()).exists()) {
                $this$filterTo$iv$iv.add(obj);
            }
        }
        return ImagePickerState.copy$default($this$setState, null, null, null, false, null, ValueWrapper.of((List) $this$filterTo$iv$iv), null, 95, null);
    }
}
