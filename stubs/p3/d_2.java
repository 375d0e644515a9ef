// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package p3;

public class d_2 {
    public int c(android.content.Context c, int minApk){return 0;}
}
