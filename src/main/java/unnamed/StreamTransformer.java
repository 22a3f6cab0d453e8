/*
 * Single-method contract that turns an upstream typed by Upstream into a result typed by
 * Downstream.
 */
package unnamed;

public interface StreamTransformer<Upstream, Downstream> {
    mo4<Downstream> transform(dp0<Upstream> upstream);
}
