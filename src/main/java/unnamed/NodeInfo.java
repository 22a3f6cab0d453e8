/*
 * Node in a tree, exposing its parent, its SubscriberMethodInfo children and its raw class.
 */
package unnamed;

public interface NodeInfo {
	NodeInfo getParent();

	SubscriberMethodInfo[] getChildren();

	Class<?> getRawType();
}
