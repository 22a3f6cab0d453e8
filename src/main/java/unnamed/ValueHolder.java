/*
 * Keeps one value and passes it to the setter's setData on each bind.
 */
package unnamed;

public class ValueHolder<T> implements Binding {
  public T value;
  
  public ValueHolder(T value) {
    this.value = value;
  }
  
  @Override
  public void bind(FluentSetter setter) {
    setter.setData(value);
  }
}
