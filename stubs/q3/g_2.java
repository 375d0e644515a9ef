// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package q3;

public class g_2 {
    public g_2(android.content.Context c, e0.b_2 api, Object options, Object settings){}
    public com.google.android.gms.tasks.Task b(int method, X3.c_2 call){return null;}
}
