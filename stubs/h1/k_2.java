package h1;

import com.google.android.gms.common.api.Status;

/** Stand-in for Google Play services' ResolvableApiException (Play services are not served here). */
public final class k_2 extends d_2 {
    public k_2(Status status) {
        super(status);
    }
}
