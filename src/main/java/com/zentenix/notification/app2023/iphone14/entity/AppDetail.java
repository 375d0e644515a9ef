/*
 * Holds one app entry for a selectable list (package, label, activity name, an int icon value, and
 * sorted, selected and current-user flags) and carries it across a Parcel. writeToParcel and the
 * private Parcel constructor must keep the same field order, because a Parcel is read back by
 * position. CREATOR and the int-taking constructor both rebuild an entry through that private
 * constructor.
 */
package com.zentenix.notification.app2023.iphone14.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDetail implements Parcelable {
    public String activityInfoName;
    public int image;
    public boolean isCurrentUser = true;
    public boolean isSelected = false;
    public boolean isSorted;
    public String label;
    public String pkg;

    public int describeContents() {
        return 0;
    }

    /**
     * The order is label, pkg, activityInfoName and image, then isSorted, isSelected and
     * isCurrentUser as one byte each, 1 for true and 0 for false.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeString(this.pkg);
        parcel.writeString(this.activityInfoName);
        parcel.writeInt(this.image);
        parcel.writeByte(this.isSorted ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isCurrentUser ? (byte) 1 : (byte) 0);
    }

    public static final Creator<AppDetail> CREATOR = new Creator<AppDetail>() {
        public AppDetail createFromParcel(Parcel parcel) {
            return new AppDetail(parcel);
        }

        public AppDetail[] newArray(int size) {
            return new AppDetail[size];
        }
    };

    public AppDetail() {
    }

    public AppDetail(int i, Parcel parcel) {
        this(parcel);
    }

    /**
     * isSorted is not set here, so it stays false.
     */
    public AppDetail(String pkg, String label, String activityInfoName, String str, boolean isCurrentUser, boolean isSelected, int image) {
        this.pkg = pkg;
        this.label = label;
        this.activityInfoName = activityInfoName;
        this.isCurrentUser = isCurrentUser;
        this.isSelected = isSelected;
        this.image = image;
    }

    /**
     * image stays 0 and isSelected keeps its default of false.
     */
    public AppDetail(String str, String label, String pkg, String activityInfoName, boolean isSorted, boolean isCurrentUser) {
        this.label = label;
        this.pkg = pkg;
        this.activityInfoName = activityInfoName;
        this.isSorted = isSorted;
        this.isCurrentUser = isCurrentUser;
    }

    /**
     * image is not set, so it stays 0.
     */
    public AppDetail(long id, String str, String label, String pkg, String activityInfoName, boolean isSorted, boolean isSelected, boolean isCurrentUser) {
        this.label = label;
        this.pkg = pkg;
        this.activityInfoName = activityInfoName;
        this.isSorted = isSorted;
        this.isSelected = isSelected;
        this.isCurrentUser = isCurrentUser;
    }

    private AppDetail(Parcel parcel) {
        this.label = parcel.readString();
        this.pkg = parcel.readString();
        this.activityInfoName = parcel.readString();
        this.image = parcel.readInt();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isSorted = parcel.readByte() != 0;
        this.isSelected = parcel.readByte() != 0;
        this.isCurrentUser = parcel.readByte() != 0;
    }
}
