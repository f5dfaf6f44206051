package i1;

/** Stand-in for Google Play services' OnConnectionFailedListener (no Play services process runs here). */
public interface j_2 {
}
