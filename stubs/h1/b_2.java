package h1;

/** Stand-in for Google Play services' Api.ApiOptions (no Play services process runs here). */
public final class b_2 {
    /** No options. */
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
