/*
 * Zero-argument function whose invoke builds a new DefaultSecondService each time;
 * ServiceProvider4 wraps its static instance in LazyUtils.lazy for its secondService.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSecondServiceFactory extends Lambda<DefaultSecondService> implements Function0<DefaultSecondService> {
    public static final DefaultSecondServiceFactory instance = new DefaultSecondServiceFactory();

    public DefaultSecondServiceFactory() {
        super(0);
    }

    @Override
    public final DefaultSecondService invoke() {
        return new DefaultSecondService();
    }
}
