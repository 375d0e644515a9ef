// Stand-in for Material MaterialButton under R8 member names (renamed): only the members the merged library code calls.
package button;

public class MaterialButton {
    public static void a(MaterialButton b){}
}
