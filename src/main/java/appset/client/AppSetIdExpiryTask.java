/*
 * Runnable that deletes the stored fallback AppSet ID and its last-used time once the store's
 * expiration time has passed. It does nothing when the time is -1 or still in the future. Each key
 * is removed in its own synchronous commit, so a failure on the first still lets the second run.
 * Each failed commit is logged with the package name.
 */
package appset.client;

import android.content.Context;
import android.util.Log;

/**
 * async task to clean expired app set id fallback storage
 */
final class AppSetIdExpiryTask implements Runnable {

    final AppSetIdStore store;

    AppSetIdExpiryTask(AppSetIdStore store) {
        this.store = store;
    }

    public final void run() {
        // -1 is treated as no expiration, which leaves the stored values in place.
        long expirationTime = store.getExpirationTime();
        if (expirationTime != -1 && System.currentTimeMillis() > expirationTime) {
            Context context = AppSetIdStore.getContext(store);

            // commit() writes synchronously and returns false on failure, which is what triggers
            // the log line.
            if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                    .edit()
                    .remove("app_set_id")
                    .commit()) {
                String packageName = String.valueOf(context.getPackageName());
                // With an empty package name, the message is logged without a name after it.
                Log.e("AppSet", packageName.length() != 0
                        ? "Failed to clear app set ID generated for App ".concat(packageName)
                        : new String("Failed to clear app set ID generated for App "));
            }

            // Runs even when the first removal failed.
            if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                    .edit()
                    .remove("app_set_id_last_used_time")
                    .commit()) {
                String packageName = String.valueOf(context.getPackageName());
                Log.e("AppSet", packageName.length() != 0
                        ? "Failed to clear app set ID last used time for App ".concat(packageName)
                        : new String("Failed to clear app set ID last used time for App "));
            }
        }
    }
}
