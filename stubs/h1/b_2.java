package h1;

/** Stand-in for Google Play services' Api.ApiOptions (Play services are not served here). */
public final class b_2 {
    /** No options. */
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
