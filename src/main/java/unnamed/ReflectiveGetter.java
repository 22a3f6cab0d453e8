/*
 * Reflection-backed property getter; its last superclass argument is 1 unless the container is a
 * LabelProvider, and then 0.
 */
package unnamed;

public class ReflectiveGetter extends ReflectiveLambda {
    public ReflectiveGetter(ReflectionSource container, String name, String signature) {
        super(ReflectionKind.h, ((ClassHolder) container).getTargetClass(), name, signature, !(container instanceof LabelProvider) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return newBuilder().e(receiver);
    }
}
