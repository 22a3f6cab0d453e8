package unnamed;

/**
 * Singleton supplier; every call to a returns EateryUseCase.Companion.getInstance().
 */
public final class MenuServiceFactory extends cy0 implements sw0<EateryUseCase> {
    public static final MenuServiceFactory INSTANCE;

    static {
        INSTANCE = new MenuServiceFactory();
    }

    public MenuServiceFactory() {
        super(0);
    }

    @Override
    public final EateryUseCase a() {
        return EateryUseCase.Companion.getInstance();
    }
}
