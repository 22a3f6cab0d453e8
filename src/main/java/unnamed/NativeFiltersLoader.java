package unnamed;

/**
 * Loads the native filters library.
 */
public class NativeFiltersLoader {

  /**
   * Must run before any native method of this library is used.
   */
  public static void loadNativeFilters() {
    NativeLibraryLoader.loadLibrary("native-filters");
  }
}
