// Stand-in for play-services-appset (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.appset;

public class zze {
    public static final com.google.android.gms.common.Feature zza = null;
}
