/*
 * Proxies a remote binder under the descriptor inherited from WrappedObject, passing both to
 * BaseProxy.
 */
package wrapper;

import android.os.IBinder;

import ipc.BaseProxy;

/**
 * An object of another process, as its binder handed it to this one.
 */
public final class RemoteObject extends BaseProxy implements WrappedObject {
    public RemoteObject(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
