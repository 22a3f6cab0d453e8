/*
 * Library lookup helpers: findLibrary always returns null, and throwUnknownLibrary always throws
 * IllegalArgumentException naming the library.
 */
package unnamed;

import javax.annotation.Nullable;

public class LibraryUtil {
	public static void throwUnknownLibrary(String name) {
		throw new IllegalArgumentException("Unknown library: " + name);
	}

	@Nullable
	public static String findLibrary(String name) {
		return null;
	}
}
