// Stand-in for Google Mobile Ads SDK internals (renamed): only the members the merged library code calls.
package common;

public class FlagHolder {
    public boolean flag; public Object listener;
}
