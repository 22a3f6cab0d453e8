/*
 * Reducer used by ImagesCallback when the config check fails. It keeps the current state and puts
 * a wrapped Unit, which carries no data, into the last slot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EmptySelectionReducer extends Lambda<ImagePickerState> implements Function1<ImagePickerState, ImagePickerState> {
    public static final EmptySelectionReducer INSTANCE = new EmptySelectionReducer();

    public EmptySelectionReducer() {
        super(1);
    }

    @Override
    public final ImagePickerState invoke(ImagePickerState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        return ImagePickerState.copy$default($this$setState, null, null, null, false, null, null, ValueWrapper.of(Unit.INSTANCE), 63, null);
    }
}
