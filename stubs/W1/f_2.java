package W1;

/** Stand-in for Google Play services' Api.ClientKey (Play services are not served here). */
public final class f_2 {
}
