// Stand-in for jsoup node types (renamed): only the members the merged library code calls.
package nodes;

public class DataLeaf extends nodes.DocNode {
    public String value(){return null;}
}
