package adid;

/**
 * Parcel conventions of the advertising-ID service.
 */
public abstract class ParcelHelper {
    /** The int that marks true, or a value that is present. */
    public static final int marker = 1;
}
