/*
 * Holds the value and registers itself under DESCRIPTOR, so the same object serves both as the
 * binder and as the interface.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;

/**
 * Wraps an object of this process in a binder, so it can be handed to another process.
 */
public final class WrappedObjectBinder extends Binder implements WrappedObject {
    private final Object value;

    public WrappedObjectBinder(Object value) {
        this.value = value;
        // attachInterface lets a same-process lookup by DESCRIPTOR return this object itself
        // instead of a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
