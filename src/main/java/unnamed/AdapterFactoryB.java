package unnamed;

public final class AdapterFactoryB extends cy0 implements sw0<MultiTypeAdapter> {
    public static final AdapterFactoryB INSTANCE = new AdapterFactoryB();

    public AdapterFactoryB() {
        super(0);
    }

    @Override
    public final MultiTypeAdapter a() {
        return new MultiTypeAdapter();
    }
}
