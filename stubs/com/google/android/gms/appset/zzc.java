// Stand-in for play-services-appset (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.appset;

public class zzc implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<zzc> CREATOR = null;
    public int zza(){return 0;}
    public String zzb(){return null;}
    public int describeContents(){return 0;}
    public void writeToParcel(android.os.Parcel p,int f){}
}
