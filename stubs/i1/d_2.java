package i1;

/** Stand-in for Google Play services' ConnectionCallbacks (no Play services process runs here). */
public interface d_2 {
}
