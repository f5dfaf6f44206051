package e1;

import com.google.android.gms.common.Feature;

/** Stand-in for Google Play services' AppSet features (no Play services process runs here). */
public final class e_2 {
    /** The app set ID feature. */
    public static final Feature a = new Feature("app_set_id", 1);
    /** Every AppSet feature. */
    public static final Feature[] b = {a};

    private e_2() {
    }
}
