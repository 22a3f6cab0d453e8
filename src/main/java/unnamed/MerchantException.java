/*
 * Unchecked exception that carries a message and, optionally, the underlying cause.
 */
package unnamed;

public class MerchantException extends RuntimeException {

	private static final long serialVersionUID = -2912559384646531479L;

	public MerchantException(String message) {
		super(message);
	}

	public MerchantException(String message, Throwable cause) {
		super(message, cause);
	}
}
