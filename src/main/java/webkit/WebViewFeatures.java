/*
 * Each constant holds the androidx WebViewFeature name it stands for; isSupported asks
 * WebViewFeature on every call, so the answer follows the WebView installed at that moment.
 */
package webkit;

import androidx.webkit.WebViewFeature;

/**
 * WebView features this code depends on.
 */
public enum WebViewFeatures {
    /** Web messages whose payload may be a string or an array buffer. */
    MESSAGE_PAYLOAD(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER);

    private final String feature;

    WebViewFeatures(String feature) {
        this.feature = feature;
    }

    /** Whether the installed WebView supports the feature. */
    public boolean isSupported() {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
