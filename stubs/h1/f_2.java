package h1;

/** Stand-in for Google Play services' GoogleApi.Settings (Play services are not served here). */
public final class f_2 {
    /** The default settings. */
    public static final f_2 b = new f_2();

    private f_2() {
    }
}
