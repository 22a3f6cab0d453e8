package unnamed;

/**
 * Told of the nodes of a list's source chain: a node attached to or detached from its parent, a
 * node's work started or stopped, a source's load started or finished, a scroll or a result. Each
 * observer answers the events it cares for; the others do nothing.
 */
public interface EventObserver {
    default void attach(ChildNode node) {
    }

    default void detach(ChildNode node) {
    }

    default void onStart(ChildNode node) {
    }

    default void onStop(ChildNode node) {
    }

    default void onLoadStarted(ChildNode node) {
    }

    default void onLoadFinished(ChildNode node) {
    }

    default void onScrollEvent(ChildNode event) {
    }

    default void onResultEvent(ChildNode event) {
    }
}
