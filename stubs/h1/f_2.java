package h1;

/** Stand-in for Google Play services' GoogleApi.Settings (no Play services process runs here). */
public final class f_2 {
    /** The default settings. */
    public static final f_2 b = new f_2();

    private f_2() {
    }
}
