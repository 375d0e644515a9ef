// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.adview;

public class b_2 {
    public static boolean b(b_2 a, android.view.View v){return false;}
}
