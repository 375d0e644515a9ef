/*
 * Rebuilds an ActionParsable from a Parcel: a title, an intent that may be absent, a Bundle, a
 * RemoteInput array, then two boolean and int pairs, all passed straight to the constructor.
 */
package app.compat;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zentenix.notification.app2023.iphone14.services.ActionParsable;

/**
 * Parcelable.Creator of ActionParsable (kind 1). Reads the fields in the order writeToParcel writes
 * them.
 */
public final class ActionCreator implements Parcelable.Creator<ActionParsable> {

    /**
     * The kind argument is not stored, so every instance behaves the same.
     */
    public ActionCreator(int kind) {
    }

    @Override
    public final ActionParsable createFromParcel(Parcel parcel) {
        CharSequence title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // A nonzero int means an intent follows; zero gives a null intent and nothing more is read
        // for it.
        PendingIntent intent = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
        // Java evaluates arguments left to right, so this argument order is the read order.
        return new ActionParsable(title, intent, parcel.readBundle(getClass().getClassLoader()), parcel.createTypedArray(RemoteInput.CREATOR), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt());
    }

    @Override
    public final ActionParsable[] newArray(int size) {
        return new ActionParsable[size];
    }
}
