package unnamed;

/**
 * BaseException subclass, optionally wrapping the throwable that caused it.
 */
public class ApiException extends BaseException {

	/**
	 * Constructs ApiExcpetion with no detail message
	 */
	public ApiException() {
	}

	/**
	 * Constructs ApiException with throwable
	 *
	 * @param throwable Throwable
	 */
	public ApiException(Throwable throwable) {

		super(throwable);
	}
}
