package i1;

import com.google.android.gms.common.Feature;

/** Stand-in for Google Play services' TaskApiCall (no Play services process runs here). */
public final class n_2 {
    final Feature[] features;
    final k_2 call;

    n_2(Feature[] features, k_2 call) {
        this.features = features;
        this.call = call;
    }

    /** A new builder. */
    public static m_2 a() {
        return new m_2();
    }
}
