/*
 * Abstract property reference that passes all five constructor arguments unchanged to
 * CallablePropertyReference and adds the ReflectedProperty type.
 */
package unnamed;

public abstract class PropertyReferenceBase extends CallablePropertyReference implements ReflectedProperty {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int arity) {
        super(receiver, owner, name, signature, arity);
    }
}
