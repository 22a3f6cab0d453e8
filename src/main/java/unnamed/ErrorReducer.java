/*
 * Reducer for a failed image load, created by ImagePickerViewModel.fetchImages.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ErrorReducer extends Lambda<ImagePickerState> implements Function1<ImagePickerState, ImagePickerState> {
    public final Throwable throwable;

    public ErrorReducer(Throwable $throwable) {
        super(1);
        this.throwable = $throwable;
    }

    @Override
    public final ImagePickerState invoke(ImagePickerState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        // Builds a fresh state instead of copying, so images, folders and selection from the
        // incoming state are all dropped, and the fourth argument is false.
        return new ImagePickerState(null, null, null, false, ValueWrapper.of(this.throwable), null, null, 111, null);
    }
}
