package unnamed;

import com.facebook.soloader.SoLoader;

/** Loader for native libraries. */
public class NativeLibraryLoader implements ValidationCheck {

  /**
   * Returns what SoLoader.loadLibrary reports; every flag bit except 1 is dropped.
   */
  @Override
  public boolean check(String library, int flags) {
    // Flag 1 is passed on to SoLoader as flag 16.
    return SoLoader.loadLibrary(library, ((flags & 1) != 0
        ? 16
        : 0));
  }
}
