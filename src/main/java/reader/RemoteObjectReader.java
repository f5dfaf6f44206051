/*
 * Turns a reply parcel's binder into a RemoteObject proxy over that binder.
 */
package reader;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.RemoteObject;

/**
 * Reads the object a remote call replied with.
 */
public abstract class RemoteObjectReader {
    /** Reads the reply's binder and recycles the reply; null when the remote side replied none. */
    public static RemoteObject read(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled right after its binder is read, so callers must not touch the
        // parcel afterwards.
        reply.recycle();
        return binder == null ? null : new RemoteObject(binder);
    }
}
