/*
 * Abstract binder holding an untyped value; subclasses accept a result callback and bind typed
 * values. Callback's onResult does nothing unless overridden.
 */
package unnamed;

public abstract class ValueBinder<T> {

    public Object value;

    public ValueBinder(Object value) {
        this.value = value;
    }

    public abstract void setCallback(Callback callback);

    public abstract void bind(T value);

    public static class Callback {
        public void onResult(boolean result) {
        }

        public Callback(String name) {

        }
    }
}
