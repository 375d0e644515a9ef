// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.ads.internal.overlay;

public class zzm {
    public int v; public android.app.Activity a;
}
