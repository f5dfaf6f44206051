package ads.client;

import android.os.IInterface;

/**
 * An ad manager's content information.
 */
public interface AdContentInfo extends IInterface {
}
