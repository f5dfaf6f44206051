/*
 * Server side of a Binder callback interface: the constructor registers this object under its
 * descriptor, and onTransact decodes incoming calls. System codes go to Binder's default handling,
 * and other calls must carry the matching interface token. Each known code reads its parcelables
 * in order, rejects the call if bytes remain unread, and writes an empty success reply. Only code
 * 8 passes its decoded SignInResponse on, to handleSignInResponse; unknown codes return false.
 */
package app.signin;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import clientapi.SignInClientCallbacks;
import common.ConnectionStatus;
import signindata.SignInCallbacks;
import signindata.SignInFeedback;
import signindata.SignInPayload;
import signindata.SignInResponse;
import text.StringConcat;

public abstract class SignInCallbacksStub extends Binder implements IInterface {
    protected SignInCallbacksStub() {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are Binder's own system transactions.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // This cast runs for every call, so the concrete subclass must implement SignInCallbacks,
        // and code 8 also needs SignInClientCallbacks.
        SignInCallbacks callbacks = (SignInCallbacks) this;
        int dataAvail;
        // Codes 3, 4, 6, 7 and 9 only read and discard their arguments, which checks the parcel's
        // layout without calling into the subclass.
        switch (code) {
            case 3:
                ParcelReader.readParcelable(data, ConnectionStatus.CREATOR);
                ParcelReader.readParcelable(data, SignInPayload.CREATOR);
                break;
            case 4:
                ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            case 6:
                ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            case 7:
                ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse response = (SignInResponse) ParcelReader.readParcelable(data, SignInResponse.CREATOR);
                // The leftover check runs before the callback, so a malformed parcel throws
                // BadParcelableException and handleSignInResponse is never reached for it.
                dataAvail = data.dataAvail();
                if (dataAvail > 0) {
                    throw new BadParcelableException(StringConcat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
                }
                ((SignInClientCallbacks) callbacks).handleSignInResponse(response);
                reply.writeNoException();
                return true;
            case 9:
                ParcelReader.readParcelable(data, SignInFeedback.CREATOR);
                break;
            default:
                return false;
        }
        dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(StringConcat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
        }
        reply.writeNoException();
        return true;
    }
}
