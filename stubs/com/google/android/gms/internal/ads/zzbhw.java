// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.internal.ads;

public class zzbhw {
    public static class zzd { public static Object zze(){return null;} }
}
