/*
 * Forwards a node to the graph's a_4 method and returns the Iterable it gives.
 */
package unnamed;

import com.google.common.graph.Graph;

public final class NodeSuccessors {
  public static Iterable successorsOf(Graph graph, Object node) {
    return graph.a_4(node);
  }
}
