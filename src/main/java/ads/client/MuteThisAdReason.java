/*
 * Two string getters; implementations such as MuteThisAdReasonProxy fetch each value remotely.
 */
package ads.client;

import android.os.IInterface;

/**
 * A reason a user may give for muting an ad (IMuteThisAdReason): its text and its id.
 */
public interface MuteThisAdReason extends IInterface {
    String getReasonText();

    String getReasonId();
}
