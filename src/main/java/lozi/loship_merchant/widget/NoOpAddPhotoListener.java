/*
 * A shared zero-argument function whose invoke does nothing and returns Unit; AttachmentView uses
 * it as the default add-photo listener.
 */
package lozi.loship_merchant.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAddPhotoListener extends Lambda<Unit> implements Function0<Unit> {
    public final void noOp() {
        // Do nothing.
    }

    public static final NoOpAddPhotoListener INSTANCE;

    public NoOpAddPhotoListener() {
        super(0);
    }

    static {
        // Created once when the class loads, and every user shares this instance.
        INSTANCE = new NoOpAddPhotoListener();
    }

    @Override
    public Unit invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
