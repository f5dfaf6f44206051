package ads.client;

import android.os.IInterface;

/**
 * An ad manager's app-event callback.
 */
public interface AppEventCallback extends IInterface {
}
