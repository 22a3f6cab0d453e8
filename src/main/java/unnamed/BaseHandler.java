package unnamed;

/** Base of the handlers that a source chain reports its results to. */
public abstract class BaseHandler {
}
