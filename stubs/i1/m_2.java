package i1;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for Google Play services' TaskApiCall.Builder (no Play services process runs here). The
 * switches c and e change nothing here.
 */
public final class m_2 {
    private Feature[] features = new Feature[0];
    private k_2 call;

    /** Sets the features the call needs. */
    public void d(Feature... features) {
        this.features = features;
    }

    /** Sets the call. */
    public void b(k_2 call) {
        this.call = call;
    }

    public void c() {
    }

    public void e() {
    }

    /** Builds the call. */
    public n_2 a() {
        return new n_2(features, call);
    }
}
