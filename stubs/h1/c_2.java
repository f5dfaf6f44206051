package h1;

/** Stand-in for Google Play services' Api.Client (Play services are not served here). */
public interface c_2 {
}
