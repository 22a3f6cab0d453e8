/*
 * Creates a new, empty ItemAdapter on every invoke; the shared INSTANCE serves as a zero-argument
 * factory for a Kotlin lazy delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda<ItemAdapter<Object>> implements Function0<ItemAdapter<Object>> {
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    @Override
    public final ItemAdapter<Object> invoke() {
        return (new ItemAdapter<Object>());
    }

    public AdapterProvider() {
        super(0);
    }
}
