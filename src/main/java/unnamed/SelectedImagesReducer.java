/*
 * Reducer used by ImagesCallback after a successful validation. It keeps the current state and
 * stores the chosen images in the sixth slot.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SelectedImagesReducer extends Lambda<ImagePickerState> implements Function1<ImagePickerState, ImagePickerState> {
    public final List images;

    public SelectedImagesReducer(List $images) {
        super(1);
        this.images = $images;
    }

    @Override
    public final ImagePickerState invoke(ImagePickerState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        // A null list is stored as an empty list, so observers never see a wrapped null here.
        return ImagePickerState.copy$default($this$setState, null, null, null, false, null, ValueWrapper.of(this.images == null ? CollectionFactories.emptyList() : this.images), null, 95, null);
    }
}
