// Stand-in for a Material Components internal class (R8 name, absent from material 1.2.1): only the members the merged library code calls.
package com.google.android.material.datepicker;

public class l_2 {
    public int a0; public android.view.View c0; public android.view.View d0;
    public void Q(int mode){}
    public String l(int id){return null;}
}
