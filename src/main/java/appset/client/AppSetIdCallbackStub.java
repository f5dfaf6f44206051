/*
 * Binder stub that receives the AppSet service's reply as transaction code 1. It reads a Status
 * and an optional result from the parcel. It then completes the AppSetIdCallbackImpl task source
 * with either an AppSetIdInfo or an exception.
 */
package appset.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends Binder implements AppSetIdCallback, IInterface {

    public AppSetIdCallbackStub() {
        // Registers this object under the descriptor, so a same-process lookup of that descriptor
        // returns this instance.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff go to Binder's own handling; lower codes must carry a matching
        // interface token, or enforceInterface throws.
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Only code 1 is handled; all other codes report that nothing was done.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        // Each parcelable is preceded by an int flag, and 0 means null.
        Status status = (Status) (data.readInt() == 0 ? null : creator.createFromParcel(data));
        Parcelable.Creator<e1.d_2> creator2 = e1.d_2.CREATOR;
        e1.d_2 result = data.readInt() == 0 ? null : creator2.createFromParcel(data);
        // The cast requires that every instance be an AppSetIdCallbackImpl.
        AppSetIdCallbackImpl callback = (AppSetIdCallbackImpl) this;
        AppSetIdInfo info = result == null ? null : new AppSetIdInfo(result.f(), result.c());
        if (status.isSuccess()) {
            callback.taskSource.setResult(info);
        } else {
            // A status that carries a resolution becomes a ResolvableApiException, so callers can
            // start that resolution.
            callback.taskSource.setException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
        }
        return true;
    }
}
