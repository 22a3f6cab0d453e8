package unnamed;

/**
 * Loads the native filters library.
 */
public class NativeFiltersLoader {

  /**
   * Must run before any native method of this library is used.
   */
  public static void loadNativeFilters() {
    new NativeLibraryLoader().check("native-filters", 0);
  }
}
