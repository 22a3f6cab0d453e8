package unnamed;

/** A child of a ChainableNode that keeps its parent and is told when the parent's parent changes. */
public interface ParentAwareNode {
    void setParentNode(ChainableNode parent);

    void onParentChanged();
}
