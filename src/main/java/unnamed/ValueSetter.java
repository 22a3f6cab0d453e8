/*
 * Sets a size, width or height. DefaultImpls gives shorter forms that pass 0 for the omitted unit,
 * or for the height in setSize. Reading INITIALIZED runs initialize.
 */
package unnamed;

public interface ValueSetter {
    // Loads the companion when the interface is initialised.
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        Companion companion = Companion.INSTANCE;
        return true;
    }

    void setSize(int width, int height);

    void setWidth(float width, int unit);

    void setHeight(float height, int unit);

    final class DefaultImpls {
        public static void setWidth(ValueSetter setter, float width) {
            setter.setWidth(width, 0);
        }

        public static void setHeight(ValueSetter setter, float height) {
            setter.setHeight(height, 0);
        }

        /**
         * For example, setSize(setter, 120) calls setSize(120, 0), passing 0 as the height.
         */
        public static void setSize(ValueSetter setter, int width) {
            setter.setSize(width, 0);
        }
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
