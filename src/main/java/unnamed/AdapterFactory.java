package unnamed;

public final class AdapterFactory extends cy0 implements sw0<MultiTypeAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final MultiTypeAdapter a() {
        return new MultiTypeAdapter();
    }
}
