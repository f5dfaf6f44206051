package j1;

/** Stand-in for Google Play services' ClientSettings (no Play services process runs here). */
public final class h_2 {
}
