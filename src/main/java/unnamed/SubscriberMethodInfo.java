/*
 * Describes one event-bus subscriber method: its Method, event type, thread mode, priority and
 * sticky flag. Equality uses a signature built lazily from the declaring class, method name and
 * event type.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {

  public final Method method;
  public final ThreadMode threadMode;
  public final Class<?> eventType;
  public final int priority;
  public final boolean sticky;

  /**
   * Stays null until the first equals call builds it.
   */
  public String signature;

  public SubscriberMethodInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
    this.method = method;
    this.threadMode = threadMode;
    this.eventType = eventType;
    this.priority = priority;
    this.sticky = sticky;
  }

  public final synchronized void initSignature() {
    if (signature == null) {
      // For method onEvent in class a.Foo taking a.Bar, this gives "a.Foo#onEvent(a.Bar".
      this.signature = new StringBuilder(64).append(method.getDeclaringClass().getName()).append('#').append(method.getName())
          .append('(').append(eventType.getName()).toString();
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof SubscriberMethodInfo) {
      // Both sides build their signature first, each under a lock on its own object.
      initSignature();
      SubscriberMethodInfo otherSubscriberMethod = (SubscriberMethodInfo) other;
      otherSubscriberMethod.initSignature();
      return this.signature.equals(otherSubscriberMethod.signature);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Method.hashCode depends on the declaring class name and the method name, so equal signatures
    // give equal hashes.
    return method.hashCode();
  }
}
