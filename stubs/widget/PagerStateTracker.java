// Stand-in for library view internals (renamed): only the members the merged library code calls.
package widget;

public class PagerStateTracker {
    public void setActive(boolean active){}
}
