/*
 * Holds a fixed class-to-instance map that is filled through a Builder and copied when build()
 * runs. The container wraps its own HashMap copy in an unmodifiable view, so later changes to the
 * builder's map do not reach a container that is already built.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DependencyContainer {
  public final Map<Class<?>, Object> instances;

  public DependencyContainer(Builder builder) {
    instances =
        Collections.unmodifiableMap(new HashMap<Class<?>, Object>(Builder.getInstances(builder)));
  }

  public boolean hasInstance(Class<?> clazz) {
    return instances.containsKey(clazz);
  }

  public static final class Builder {
    public final Map<Class<?>, Object> builderInstances = new HashMap<Class<?>, Object>();

    /**
     * Static accessor that the container constructor uses to read the builder's map.
     */
    public static Map getInstances(Builder dependencyContainerBuilder) {
      return dependencyContainerBuilder.builderInstances;
    }

    public DependencyContainer build() {
      return new DependencyContainer(this);
    }
  }
}
