package appset.client;

import android.os.IInterface;

/**
 * Told the app set ID the service found (IAppSetIdCallback); AppSetIdCallbackStub reads the call.
 */
public interface AppSetIdCallback extends IInterface {
}
