/*
 * Process-wide singleton through which flag values are read. read calls j on the given I9 and
 * returns the result as an Object, so callers cast it themselves.
 */
package flags;

import com.google.android.gms.internal.ads.I9;

/**
 * Reads the ads SDK's flags.
 */
public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    private FlagStore() {
    }

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public Object read(I9 flag) {
        return flag.j();
    }
}
