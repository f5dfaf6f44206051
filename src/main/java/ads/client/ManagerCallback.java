package ads.client;

import android.os.IInterface;

/**
 * An ad manager's callback.
 */
public interface ManagerCallback extends IInterface {
}
