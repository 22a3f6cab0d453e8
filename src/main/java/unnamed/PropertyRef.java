/*
 * Kotlin property reference with no bound receiver whose owner class comes from a ClassHolder. get
 * delegates to c() with the receiver it is given.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public class PropertyRef extends PropertyReference1 {
    public PropertyRef(DeclarationContainer owner, String name, String signature) {
        // owner must be a ClassHolder or the cast throws. The last argument is 1 unless owner is a
        // LabelProvider, in which case it is 0.
        super(CallableReference.NO_RECEIVER, ((ClassHolder) owner).getTargetClass(), name, signature, !(owner instanceof LabelProvider) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return this.c().e(receiver);
    }
}
