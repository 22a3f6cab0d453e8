package unnamed;

/**
 * Wraps an exception thrown by non-Glide code.
 */
public final class WrappedRuntimeException extends RuntimeException {
	/**
	 * Keep fixed so serialized instances stay readable across builds.
	 */
	private static final long serialVersionUID = -7530898992688511851L;

	public WrappedRuntimeException(Throwable t) {
		super("Unexpected exception thrown by non-Glide code", t);
	}
}
