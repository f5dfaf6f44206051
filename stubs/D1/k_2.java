package D1;

/** Stand-in for Google Play services' Tasks helpers (Play services are not served here). */
public final class k_2 {
    private k_2() {
    }

    /** A task already failed with exception. */
    public static h_2 d(Exception exception) {
        i_2 source = new i_2();
        source.b(exception);
        return source.a();
    }

    /** A task already completed with result. */
    public static h_2 e(Object result) {
        i_2 source = new i_2();
        source.c(result);
        return source.a();
    }
}
