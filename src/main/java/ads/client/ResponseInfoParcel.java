/*
 * Carries an ad error across processes as a code, a domain, a message, an optional cause of the
 * same type and an optional response-info binder. It converts into either a plain AdErrorInfo or a
 * LoadErrorInfo that also resolves the binder, and writes itself as numbered fields through
 * ParcelWriter.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import aderror.AdErrorInfo;
import adload.LoadErrorInfo;
import androidx.core.view.s_2;
import parcelable.BaseParcelable;
import parcelwriter.ParcelWriter;

public final class ResponseInfoParcel extends BaseParcelable {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ParcelCreator(5);
    public final int errorCode;
    public final String domain;
    /**
     * Unlike the final fields, binder and cause can be reassigned after construction.
     */
    public IBinder binder;

    public final String message;
    public ResponseInfoParcel cause;

    public ResponseInfoParcel(int errorCode, String domain, String message, ResponseInfoParcel cause, IBinder binder) {
        this.errorCode = errorCode;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.binder = binder;
    }

    public final AdErrorInfo buildAdError() {
        AdErrorInfo causeError;
        // Only one level of cause is converted. For A caused by B caused by C, the result is A
        // with cause B, and C is dropped.
        ResponseInfoParcel responseInfoParcel = this.cause;
        if (responseInfoParcel == null) {
            causeError = null;
        } else {
            String domain = responseInfoParcel.domain;
            causeError = new AdErrorInfo(responseInfoParcel.errorCode, domain, responseInfoParcel.message);
        }
        return new AdErrorInfo(this.errorCode, this.domain, this.message, causeError);
    }

    public final LoadErrorInfo buildResponseInfo() {
        AdErrorInfo causeError;
        ResponseInfoApi responseInfo;
        // The cause is flattened one level deep, the same way as in buildAdError.
        ResponseInfoParcel responseInfoParcel = this.cause;
        if (responseInfoParcel == null) {
            causeError = null;
        } else {
            String domain = responseInfoParcel.domain;
            causeError = new AdErrorInfo(responseInfoParcel.errorCode, domain, responseInfoParcel.message);
        }
        int errorCode = this.errorCode;
        String domain = this.domain;
        String message = this.message;
        IBinder binder = this.binder;
        // With no binder, the resulting LoadErrorInfo gets null in place of wrapped response info.
        if (binder == null) {
            responseInfo = null;
        } else {
            // Use the local implementation when the binder lives in this process, otherwise proxy it.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (localInterface instanceof ResponseInfoApi) {
                responseInfo = (ResponseInfoApi) localInterface;
            } else {
                responseInfo = new ResponseInfoProxy(binder);
            }
        }
        // The response info is wrapped in s_2 only when present; otherwise null is passed.
        return new LoadErrorInfo(errorCode, domain, message, causeError, responseInfo != null ? new s_2(responseInfo) : null);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 5 tag code, domain, message, cause and binder. A reader must use the same
        // ids, so renumbering a field breaks parcels exchanged between sides.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.errorCode);
        ParcelWriter.writeString(parcel, 2, this.domain);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.writeParcelable(parcel, 4, this.cause, i);
        ParcelWriter.writeBinder(parcel, 5, this.binder);
        ParcelWriter.finishHeader(parcel, header);
    }
}
