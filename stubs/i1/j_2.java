package i1;

/** Stand-in for Google Play services' OnConnectionFailedListener (Play services are not served here). */
public interface j_2 {
}
