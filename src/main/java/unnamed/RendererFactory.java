/*
 * Hands back a new DefaultRenderer on every createRenderer call.
 */
package unnamed;

public class RendererFactory extends RendererBase {
    @Override
    public Renderer createRenderer() {
        return new DefaultRenderer();
    }
}
