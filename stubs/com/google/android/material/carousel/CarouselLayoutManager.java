// Stand-in for a Material Components internal class (R8 name, absent from material 1.2.1): only the members the merged library code calls.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void p0(){}
}
