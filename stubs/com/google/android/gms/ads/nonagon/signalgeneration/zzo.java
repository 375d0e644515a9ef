// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzo {
    public void c(boolean a, boolean b){}
}
