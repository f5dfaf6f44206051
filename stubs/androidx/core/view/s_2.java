package androidx.core.view;

import ads.client.ResponseInfoApi;

/**
 * Stand-in for a Play services class that the obfuscated build put under this name (it is not
 * AndroidX): an API's description (its name, client builder and key) and a load's response info.
 */
public final class s_2 {
    private final String name;
    private final ResponseInfoApi responseInfo;

    /** An API: its name, the builder of its clients and its key. */
    public s_2(String name, p1.a_2 clientBuilder, W1.f_2 clientKey) {
        // clientBuilder and clientKey are ignored here, while Play services' Api keeps them.
        this.name = name;
        this.responseInfo = null;
    }

    /** A load's response info. */
    public s_2(ResponseInfoApi responseInfo) {
        this.name = null;
        this.responseInfo = responseInfo;
    }

    /** The API's name. */
    public String v() {
        return name;
    }

    public ResponseInfoApi getResponseInfo() {
        return responseInfo;
    }
}
