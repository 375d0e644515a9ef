// Stand-in for jsoup NodeVisitor (renamed): only the members the merged library code calls.
package traversal;

public interface NodeCallback {
    void visit(nodes.DocNode n, int depth);
}
