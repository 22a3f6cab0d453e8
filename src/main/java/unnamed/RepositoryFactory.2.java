package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared OrderUseCase instance to the presenter's lazy repository.
 */
public final class RepositoryFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final RepositoryFactory INSTANCE;
    
    static {
        INSTANCE = new RepositoryFactory();
    }
    
    public RepositoryFactory() {
        super(0);
    }
    
    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}
