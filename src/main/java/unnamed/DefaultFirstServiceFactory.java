/*
 * Zero-argument function that returns a fresh DefaultFirstService on every invoke; its static
 * instance is the factory handed to LazyUtils.lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFirstServiceFactory extends Lambda<DefaultFirstService> implements Function0<DefaultFirstService> {
    public static final DefaultFirstServiceFactory instance = new DefaultFirstServiceFactory();

    public DefaultFirstServiceFactory() {
        super(0);
    }

    @Override
    public final DefaultFirstService invoke() {
        return new DefaultFirstService();
    }
}
