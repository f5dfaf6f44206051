package ads.client;

import android.os.IInterface;

/**
 * An ad manager's load callback.
 */
public interface AdLoadCallback extends IInterface {
}
