package ads.client;

import android.os.IInterface;

/**
 * An ad manager's event listener.
 */
public interface AdEventListener extends IInterface {
}
