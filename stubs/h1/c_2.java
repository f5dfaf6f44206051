package h1;

/** Stand-in for Google Play services' Api.Client (no Play services process runs here). */
public interface c_2 {
}
