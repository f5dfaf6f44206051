package ads.client;

import android.os.IInterface;

/**
 * Holds an ad manager's ad size.
 */
public interface AdSizeHolder extends IInterface {
}
