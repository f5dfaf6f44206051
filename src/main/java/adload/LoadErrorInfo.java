/*
 * Adds one more immutable field to AdErrorInfo, the response info given at construction; it is
 * stored and returned as given, with no null check.
 */
package adload;

import androidx.core.view.s_2;

import aderror.AdErrorInfo;

/**
 * Why an ad failed to load, with the load's response info when there is one.
 */
public final class LoadErrorInfo extends AdErrorInfo {
    private final s_2 responseInfo;

    public LoadErrorInfo(int code, String domain, String message, AdErrorInfo cause, s_2 responseInfo) {
        super(code, domain, message, cause);
        this.responseInfo = responseInfo;
    }

    public s_2 getResponseInfo() {
        return responseInfo;
    }
}
