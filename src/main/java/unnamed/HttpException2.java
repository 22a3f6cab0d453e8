/*
 * Unchecked exception for an HTTP response, with a message such as "HTTP 404 Not Found" built from
 * the response code and message. It keeps the code in a field and holds the response as transient,
 * so serialization skips it.
 */
package unnamed;

public class HttpException2 extends RuntimeException {
	public final int code;
	public final transient Response2<?> response;

	public static String buildMessage(Response2<?> response) {
		Checks.checkNotNull(response, "response == null");
		return "HTTP " + response.code() + " " + response.message();
	}

	public HttpException2(Response2<?> response) {
		super(buildMessage(response));
		this.code = response.code();
		response.message();
		this.response = response;
	}

	public int getCode() {
		return this.code;
	}

	public Response2<?> getResponse() {
		return this.response;
	}
}
