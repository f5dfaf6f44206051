package j1;

/** Stand-in for Google Play services' ClientSettings (Play services are not served here). */
public final class h_2 {
}
