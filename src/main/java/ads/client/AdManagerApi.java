/*
 * Declares the operations a client uses to drive one ad manager: loading from a request parcel,
 * showing, pausing, resuming, stopping and tearing it down, plus setters for listeners, sizes,
 * video options and configuration, and getters for its state, size and response info. Because it
 * extends IInterface, an implementation can be passed around as a Binder interface, so a caller
 * may hold either a local object or a proxy to another process.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.j7;
import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.nf;

import wrapper.WrappedObject;

public interface AdManagerApi extends IInterface {
    String getRequestAgent();

    void destroy();

    void pause();

    boolean loadAd(AdRequestParcel request);

    void setAdSizes(AdSizeParcel adSize);

    void setManualImpressionsEnabled(boolean enabled);

    void resume();

    void show();

    void stop();

    boolean isReady();

    void setAdListener(AdListenerApi listener);

    void setAppEventListener(AppEventListenerApi listener);

    boolean isLoading();

    void recordImpression();

    void loadAdWithListener(AdRequestParcel request, AdLoadCallback callback);

    void reload();

    Bundle getAdInfoBundle();

    AdSizeHolder getAdSizeHolder();

    void prepare();

    void attachView(WrappedObject view);

    /**
     * Response info comes back as ResponseInfoApi, the same type that
     * ResponseInfoParcel.buildResponseInfo resolves from a binder.
     */
    ResponseInfoApi getResponseInfo();

    WrappedObject getWrappedView();

    AdContentInfo getContentInfo();

    void setVideoOptions(VideoOptionsParcel options);

    void setAdSizeHolder(AdSizeHolder holder);

    void setImmersiveMode(boolean immersive);

    void setAdHandler(n9 handler);

    void setCustomRenderedAdListener(nf listener);

    String getMediationAdapterClassName();

    void setEventListener(AdEventListener listener);

    boolean isPlaying();

    String getAdUnitId();

    void setStateListener(AdStateListener listener);

    void cancel();

    void clearAds();

    void refresh();

    void setAdConfiguration(j7 configuration);

    void setAppEventCallback(AppEventCallback callback);

    void setCallback(ManagerCallback callback);

    AdSizeParcel getAdSize();

    AppEventListenerApi getAppEventListener();
}
