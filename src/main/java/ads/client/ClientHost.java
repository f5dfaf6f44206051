/*
 * Implementers receive each WrappedObject through handleWrapped, which returns nothing.
 */
package ads.client;

import android.os.IInterface;

/**
 * Receives wrapped objects handed over by the ads client.
 */
public interface ClientHost extends IInterface {
    void handleWrapped(wrapper.WrappedObject wrapped);
}
