/*
 * Fixes the descriptor that the local binder and the remote proxy both use, so the two sides
 * agree.
 */
package wrapper;

import android.os.IInterface;

/**
 * An object handed across a binder as an interface, so the other process can hold on to it.
 */
public interface WrappedObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
