package i1;

/** Stand-in for Google Play services' ConnectionCallbacks (Play services are not served here). */
public interface d_2 {
}
