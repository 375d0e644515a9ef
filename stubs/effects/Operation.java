// Stand-in for androidx.fragment special-effects internals (renamed): only the members the merged library code calls.
package effects;

public class Operation {
    public void cancel(){}
}
