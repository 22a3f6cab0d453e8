/*
 * Forwards each of four events to two optional listeners, c first and then d, and skips whichever
 * is null. c receives values pulled from the gf0 argument, plus the throwable in h, while d
 * receives the gf0 itself through the same wb0 method. Both listeners are also handed to the oe0
 * superclass constructor.
 */
package unnamed;

import javax.annotation.Nullable;

public class pe0 extends oe0 implements wb0 {
    @Nullable
    public final xb0 c;
    @Nullable
    public final wb0 d;

    public pe0(@Nullable xb0 c, @Nullable wb0 d) {
        super(c, d);
        this.c = c;
        this.d = d;
    }

    @Override
    public void b(gf0 gf) {
        xb0 c = this.c;
        if (c != null) {
            c.a(gf.d(), gf.a(), gf.getId(), gf.j());
        }
        wb0 d = this.d;
        if (d != null) {
            d.b(gf);
        }
    }

    @Override
    public void f(gf0 gf) {
        xb0 c = this.c;
        if (c != null) {
            c.c(gf.d(), gf.getId(), gf.j());
        }
        wb0 d = this.d;
        if (d != null) {
            d.f(gf);
        }
    }

    @Override
    public void h(gf0 gf, Throwable e) {
        xb0 c = this.c;
        if (c != null) {
            c.g(gf.d(), gf.getId(), e, gf.j());
        }
        wb0 d = this.d;
        if (d != null) {
            d.h(gf, e);
        }
    }

    @Override
    public void i(gf0 gf) {
        xb0 c = this.c;
        if (c != null) {
            c.k(gf.getId());
        }
        wb0 d = this.d;
        if (d != null) {
            d.i(gf);
        }
    }
}
