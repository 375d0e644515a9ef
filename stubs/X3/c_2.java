// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package X3;

public class c_2 {
    public Object e; public Object d; public boolean b; public int c;
    public c_2(){}
    public c_2(c_2 builder, com.google.android.gms.common.Feature[] f, boolean autoResolve, int methodKey){}
}
