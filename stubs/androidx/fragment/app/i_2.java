// Stand-in for a renamed androidx.fragment FragmentManager helper (R8 name, no release has it): only the members the merged library code calls.
package androidx.fragment.app;

public class i_2 {
    public static boolean G(int level){return false;}
}
