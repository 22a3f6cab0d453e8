package unnamed;

/**
 * Supplies the manager for ReturnDetailPresenter's lazy field, always as the shared instance.
 */
public final class ReturnManagerFactory extends cy0 implements
        sw0<ReturnRequestUseCase> {
    public static final ReturnManagerFactory INSTANCE;

    @Override
    public final ReturnRequestUseCase a() {
        return ReturnRequestUseCase.Companion.getSharedInstance();
    }

    public ReturnManagerFactory() {
        super(0);
    }

    static {
        INSTANCE = new ReturnManagerFactory();
    }
}
