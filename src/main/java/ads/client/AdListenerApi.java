package ads.client;

import android.os.IInterface;

/**
 * An ad manager's ad listener.
 */
public interface AdListenerApi extends IInterface {
}
