/*
 * Holds two fixed integer ids, assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIds2 {
	public static final int firstId;
	public static final int secondId;

	static {
		firstId = 2131099881;
		secondId = 2131099882;
	}

}
