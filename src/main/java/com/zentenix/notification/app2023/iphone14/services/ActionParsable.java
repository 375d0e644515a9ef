/*
 * Carries the data of a notification action so it can be copied or written to a Parcel: title,
 * target PendingIntent, extras, reply inputs, flags, semantic action and icon. writeToParcel fixes
 * the field order that any reader built by CREATOR must consume.
 */
package com.zentenix.notification.app2023.iphone14.services;

import app.compat.ActionCreator;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ActionParsable implements Parcelable {
    public static final Creator<ActionParsable> CREATOR = new ActionCreator(1);
    public boolean allowGeneratedReplies;
    public PendingIntent actionIntent;
    public boolean contextual;
    public Bundle extras;
    public int icon;
    public int semanticAction;
    public RemoteInput[] remoteInputs;
    public CharSequence title;

    public ActionParsable() {
    }

    public final Object clone() {
        // The Bundle copy constructor gives the clone its own map, so adding or removing extras on
        // one object leaves the other unchanged. The intent and the remoteInputs array are still
        // shared between the two.
        Bundle extrasCopy = this.extras == null ? new Bundle() : new Bundle(this.extras);
        return new ActionParsable(this.title, this.actionIntent, extrasCopy, this.remoteInputs, this.allowGeneratedReplies, this.semanticAction, this.contextual, this.icon);
    }

    public ActionParsable(CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInput[] remoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean contextual, int icon) {
        this.title = title;
        this.actionIntent = actionIntent;
        // A null extras becomes an empty Bundle, so objects built here start with non-null extras.
        // The no-argument constructor leaves extras null.
        if (extras == null) {
            extras = new Bundle();
        }
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.contextual = contextual;
        this.icon = icon;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        TextUtils.writeToParcel(this.title, parcel, flags);
        // A 1 or 0 marker goes first so that a reader knows whether an intent follows.
        PendingIntent pendingIntent = this.actionIntent;
        if (pendingIntent != null) {
            parcel.writeInt(1);
            pendingIntent.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeBundle(this.extras);
        parcel.writeTypedArray(this.remoteInputs, flags);
        parcel.writeInt(this.allowGeneratedReplies ? 1 : 0);
        parcel.writeInt(this.semanticAction);
        parcel.writeInt(this.contextual ? 1 : 0);
        parcel.writeInt(this.icon);
    }
}
