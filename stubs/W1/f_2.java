package W1;

/** Stand-in for Google Play services' Api.ClientKey (no Play services process runs here). */
public final class f_2 {
}
