package app.dynamite;

import android.content.Context;

/**
 * Finds the version of a dynamically loaded module and loads it.
 */
interface VersionLookup {
    /** The version of the module available to context; 0 when there is none. */
    int getVersion(Context context, String name);

    /** Loads the module; returns the version loaded, or 0. */
    int loadModule(Context context, String name, boolean frameless);
}
