/*
 * Three HTTP request methods as plain enum constants without fields.
 */
package unnamed;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.DELETE;

public enum HttpMethod {
    GET,
    POST,
    DELETE;
}
