/*
 * Named entry points onto Emitter: refresh calls b(), and emitValue wraps the value in a
 * ValueHolder4 for a().
 */
package unnamed;

public abstract class BaseEmitter<T> extends Emitter<T> {

  public void refresh() {
    b();
  }

  public void emitValue(T value) {
    a(new ValueHolder4<>(value));
  }
}
