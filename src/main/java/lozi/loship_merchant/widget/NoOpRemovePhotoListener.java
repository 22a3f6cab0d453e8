/*
 * A shared one-argument function that ignores the photo it is given; AttachmentView uses it as the
 * default remove-photo listener.
 */
package lozi.loship_merchant.widget;

import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpRemovePhotoListener extends Lambda<Unit> implements Function1<PhotoInfoModel, Unit> {
    public final void noOp(PhotoInfoModel it) {
        // Null is still rejected: Intrinsics throws when the photo is null, so a null reaching
        // this default fails instead of being ignored.
        Intrinsics.checkNotNullParameter(it, "it");
        // Do nothing.
    }

    public static final NoOpRemovePhotoListener INSTANCE;

    public NoOpRemovePhotoListener() {
        super(1);
    }

    static {
        // Created once when the class loads, and every user shares this instance.
        INSTANCE = new NoOpRemovePhotoListener();
    }

    @Override
    public Unit invoke(PhotoInfoModel photo) {
        noOp(photo);
        return Unit.INSTANCE;
    }
}
