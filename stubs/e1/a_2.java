package e1;

/** Stand-in for Google Play services' AppSetIdClient (Play services are not served here). */
public interface a_2 {
    /** The app set ID, as a task. */
    D1.h_2 a();
}
