/*
 * Base class for Kotlin property references with one receiver: invoking one reads the property
 * from the given receiver, and the getter is taken from the reflected property that
 * Reflection.property1 supplies.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;
import kotlin.jvm.internal.PropertyReference;

public abstract class ReflectiveLambda
  extends PropertyReference
  implements KProperty1
{
  public ReflectiveLambda(Object receiver, Class owner, String name, String signature, int flags)
  {
    super(receiver, owner, name, signature, flags);
  }
  
  @Override
  public KProperty1.Getter getGetter()
  {
    return ((KProperty1)getReflected()).getGetter();
  }
  
  @Override
  public Object invoke(Object receiver)
  {
    // get is left to concrete subclasses, so invoke behaves as their property read.
    return get(receiver);
  }
  
  @Override
  public KCallable computeReflected()
  {
    // Registers this reference through Reflection.property1 and returns the reflected
    // property it provides.
    return Reflection.property1(this);
  }
}
