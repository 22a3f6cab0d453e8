package unnamed;

/**
 * Only these three request methods are defined.
 */
public enum HttpMethod {
    GET,
    POST,
    DELETE;
}
