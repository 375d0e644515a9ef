/*
 * Receives the AppSet ID answer over Binder and completes a Task with it. The caller supplies a
 * TaskCompletionSource. When the remote side sends the first call transaction, onTransact reads an
 * optional Status and an optional zzc record from the parcel. It turns the record into an
 * AppSetIdInfo, then either sets that as the task's result or fails the task with the status.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    /**
     * The Task the caller holds finishes only when onTransact sets a result or an exception on
     * this source.
     */
    public final TaskCompletionSource taskSource;

    public AppSetIdCallbackStub(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
        // Registers the descriptor that getInterfaceDescriptor returns, so enforceInterface below
        // accepts only parcels written for this callback interface.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel inData, Parcel outData, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder. App codes
        // must carry the matching interface token, or enforceInterface throws.
        if (transactionCode > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(transactionCode, inData, outData, flags)) {
                return true;
            }
        } else {
            inData.enforceInterface(getInterfaceDescriptor());
        }
        if (transactionCode == IBinder.FIRST_CALL_TRANSACTION) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int ignoredMarker = ParcelHelper.marker;
            // Each parcelable is preceded by an int flag: 0 means it is absent and nothing
            // follows, and any other value means the object is written next.
            int hasStatus = inData.readInt();
            AppSetIdInfo appSetIdInfo = null;
            Status status = hasStatus == 0 ? null : statusCreator.createFromParcel(inData);
            Parcelable.Creator<zzc> idDataCreator = zzc.CREATOR;
            zzc idData = inData.readInt() == 0 ? null : idDataCreator.createFromParcel(inData);
            if (idData != null) {
                appSetIdInfo = new AppSetIdInfo(idData.zzb(), idData.zza());
            }
            int statusCode = status.getStatusCode();
            // A status code of zero or below counts as success, even when no record was sent and
            // the result is null. A positive code such as 8 fails the task with that status.
            if (statusCode <= 0) {
                this.taskSource.setResult(appSetIdInfo);
                return true;
            }
            this.taskSource.setException(new q3.e_2(status));
            return true;
        }
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
