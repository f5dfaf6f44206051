package D1;

/** Stand-in for Google Play services' Continuation (Play services are not served here). */
public interface a_2 {
    Object then(h_2 task) throws Exception;
}
