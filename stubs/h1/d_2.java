package h1;

import com.google.android.gms.common.api.Status;

/** Stand-in for Google Play services' ApiException (Play services are not served here). */
public class d_2 extends Exception {
    private final Status status;

    public d_2(Status status) {
        super(status.getStatusCode() + ": API call failed");
        this.status = status;
    }

    /** The status code. */
    public int b() {
        return status.getStatusCode();
    }
}
