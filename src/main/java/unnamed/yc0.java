/*
 * Implementation of ed0 whose methods all do nothing, shared as one lazily created instance.
 */
package unnamed;

import javax.annotation.Nullable;

public class yc0 implements ed0 {
    /**
     * Null until the first call to h(), then the shared instance.
     */
    @Nullable
    public static yc0 a;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized yc0 h() {
        if (a == null) {
            a = new yc0();
        }
        return a;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(zb0 item) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e(int i) {
    }

    @Override
    public void f() {
    }

    @Override
    public void g(int i) {
    }
}
