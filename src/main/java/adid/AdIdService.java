/*
 * Declares the three values a caller reads from the advertising-ID service; each read may throw
 * RemoteException when the remote call fails.
 */
package adid;

import android.os.RemoteException;

/**
 * The advertising-ID service (IAdvertisingIdService): the ID and the user's tracking choices.
 */
public interface AdIdService {
    String getAdId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isTrackingOptedOut() throws RemoteException;
}
