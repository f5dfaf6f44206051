/*
 * VersionLookup that reports the constructor's version for every context and name, and returns 0
 * from loadModule without loading anything.
 */
package app.dynamite;

import android.content.Context;

final class FixedVersionLoader implements VersionLookup {
    private final int version;
    public FixedVersionLoader(int ver) {
        this.version = ver;
    }

    @Override
    public final int getVersion(Context context, String name) {
        return this.version;
    }

    @Override
    public final int loadModule(Context context, String name, boolean frameless) {
        return 0;
    }
}
