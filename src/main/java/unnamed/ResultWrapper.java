/*
 * Extends f40 so that clone and b_4 return this same instance and close does nothing. Every copy
 * therefore shares one object, and closing it has no effect.
 */
package unnamed;

import javax.annotation.Nullable;

public class ResultWrapper<T> extends f40<T> {
    public ResultWrapper(T value, m40<T> releaser, f40.c leakHandler, @Nullable Throwable cause) {
        super(value, releaser, leakHandler, cause);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        b_4();
        return this;
    }

    @Override
    public f40<T> b_4() {
        return this;
    }

    @Override
    public void close() {
    }
}
