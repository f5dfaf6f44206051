package ads.client;

import android.os.IInterface;

/**
 * An ad manager's state listener.
 */
public interface AdStateListener extends IInterface {
}
