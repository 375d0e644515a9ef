// Stand-in for an appcompat internal class (R8 name; appcompat 1.3.1 has no such class): only the members the merged library code calls.
package androidx.appcompat.widget;

public class b_2 {
    public menu.MenuPopup u;
    public void h(){}
}
