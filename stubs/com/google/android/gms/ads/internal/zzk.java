// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.ads.internal;

public class zzk {
    public android.content.Context j; public com.google.android.gms.ads.internal.util.client.VersionInfoParcel l; public boolean m; public zzk.zza h;
    public static class zza { public void zzc(int code, long millis, Throwable t){} }
}
