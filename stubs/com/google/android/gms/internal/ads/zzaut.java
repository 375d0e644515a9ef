// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.internal.ads;

public class zzaut {
    public void zza(String v){} public void zzb(boolean b){} public Object zzbm(){return null;}
}
