package unnamed;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Deprecated transport interface that returns an Apache HttpResponse; callers must handle
 * IOException and RequestError.
 */
@Deprecated
public interface HttpStack
{
	// Executes the request with the given additional headers.
	HttpResponse execute(final HttpRequest<?> request, final Map<String, String> additionalHeaders)
		throws IOException, RequestError;
}
