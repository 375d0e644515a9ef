// Stand-in for play-services-basement/common (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.common.api;

public class Status implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<Status> CREATOR = null;
    public Status(int code, String msg, android.app.PendingIntent pi, Object connectionResult){}
    public int getStatusCode(){return 0;}
    public int describeContents(){return 0;}
    public void writeToParcel(android.os.Parcel p,int f){}
}
