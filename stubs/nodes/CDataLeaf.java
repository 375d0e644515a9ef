// Stand-in for jsoup node types (renamed): only the members the merged library code calls.
package nodes;

public class CDataLeaf extends nodes.DocNode {
    public String value(){return null;}
}
