package e1;

/** Stand-in for Google Play services' AppSet features (Play services are not served here). */
public final class e_2 {
    /** The app set ID feature. */
    public static final g1.d_2 a = new g1.d_2("app_set_id");
    /** Every AppSet feature. */
    public static final g1.d_2[] b = {a};

    private e_2() {
    }
}
