package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class FragmentLoader {

	/**
	 * Cache of loaded fragment classes.
	 */
	public static final ArrayMap2<ClassLoader, ArrayMap2<String, Class<?>>>
			classCache = new ArrayMap2<>();

	public Fragment instantiate(ClassLoader classLoader, String className) {
		throw null;
	}

	/**
	 * Return whether a given Fragment class can be loaded using the given ClassLoader.
	 * <p>
	 * {@code className} must be a fully qualified class name.
	 * </p>
	 *
	 * @param classLoader ClassLoader to check
	 * @param className The name to check
	 * @return True if the fragment class can be loaded by the provided {@link ClassLoader}
	 */
	public static boolean isFragmentClass(ClassLoader classLoader, String className) {
		// Only ClassNotFoundException becomes false. Other errors thrown while loading propagate.
		try {
			Class<?> clazz = loadClass(classLoader, className);
			return Fragment.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Loads a class, with caching that is based on the {@code classLoader} (primary key) and {@code
	 * className} (secondary key).
	 */
	@NonNull
	public static Class<?> loadClass(@NonNull ClassLoader classLoader, @NonNull String className)
			throws ClassNotFoundException {
		// Classes are cached per ClassLoader, so one name loaded through two loaders gives two
		// entries.
		ArrayMap2<String, Class<?>> index = classCache.get(classLoader);
		if (index == null) {
			index = new ArrayMap2<>();
			classCache.put(classLoader, index);
		}

		Class<?> clazz = index.get(className);
		if (clazz == null) {
			// Passing false means static initializers do not run here. Only found classes are
			// cached. A missing class throws before put, so every later lookup tries the load
			// again.
			clazz = Class.forName(className, false, classLoader);
			index.put(className, clazz);
		}

		return clazz;
	}

	/**
	 * Uses loadClass but catches ClassNotFoundException and ClassCastException
	 */
	public static Class<? extends Fragment> getFragmentClass(ClassLoader classLoader,
	                                                          String className) {
		// Both failures are rethrown as Fragment.InstantiationException with the original
		// exception as the cause.
		try {
			return (Class<? extends Fragment>) loadClass(classLoader, className);
		} catch (ClassNotFoundException e) {
			throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
					+ ": make sure class name exists", e);
		} catch (ClassCastException e) {
			throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
					+ ": make sure class is a valid subclass of Fragment", e);
		}
	}
}
