package ads.client;

import android.os.IInterface;

/**
 * The response info of an ad load (IResponseInfo).
 */
public interface ResponseInfoApi extends IInterface {
}
