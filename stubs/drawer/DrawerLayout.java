// Stand-in for androidx DrawerLayout under R8 member names (renamed): only the members the merged library code calls.
package drawer;

public class DrawerLayout {
    public int g(int gravity){return 0;} public android.view.View e(int gravity){return null;} public void c(){} public void q(android.view.View v){}
    public static boolean p(android.view.View v){return false;} public static String j(int gravity){return null;}
}
