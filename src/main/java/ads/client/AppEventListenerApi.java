package ads.client;

import android.os.IInterface;

/**
 * An ad manager's app-event listener.
 */
public interface AppEventListenerApi extends IInterface {
}
