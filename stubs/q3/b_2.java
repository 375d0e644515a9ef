// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package q3;

public class b_2 {
    public static Object N8;
}
