/*
 * Abstract fy0 subclass: c() delegates to n() cast to pz0, d(p1) returns get(p1), and g() passes
 * itself to Reflection.mutableProperty1, then returns itself.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class dy0 extends fy0 implements pz0 {
   public dy0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public qz0.a c() {
      return ((pz0)this.n()).c();
   }

   @Override
   public Object d(Object p1) {
      return get(p1);
   }

   @Override
   public lz0 g() {
      Reflection.mutableProperty1(this);
      return this;
   }
}
