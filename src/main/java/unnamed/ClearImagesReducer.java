/*
 * Reducer that keeps the picker state but replaces its sixth slot, which ExistingImagesReducer and
 * SelectedImagesReducer also fill, with an empty list. ImagePickerViewModel.handleImages uses it
 * when the config's m() is set and an empty list arrives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ClearImagesReducer extends Lambda<ImagePickerState> implements Function1<ImagePickerState, ImagePickerState> {
    public static final ClearImagesReducer INSTANCE = new ClearImagesReducer();

    public ClearImagesReducer() {
        super(1);
    }

    @Override
    public final ImagePickerState invoke(ImagePickerState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        return ImagePickerState.copy$default($this$setState, null, null, null, false, null, ValueWrapper.of(CollectionFactories.emptyList()), null, 95, null);
    }
}
