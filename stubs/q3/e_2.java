// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package q3;

public class e_2 extends java.lang.Exception {
    public e_2(com.google.android.gms.common.api.Status s){}
}
