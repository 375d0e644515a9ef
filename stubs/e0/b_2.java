// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package e0;

public class b_2 {
    public b_2(String name, app.appset.ClientFactory builder, q3.d_2 key){}
}
