/*
 * Serves app set ID requests from local preferences. Each getAppSetIdInfo call first runs
 * AppSetIdExpiryTask on this store and then reads the stored ID or creates one. It then records
 * the time of use, so every call starts the lifetime again. getExpirationTime works out the expiry
 * from that same recorded time.
 */
package appset.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The fallback store of the app set ID, used when Play services cannot give one: an ID generated on
 * this device, kept in the "app_set_id_storage" preferences with the time it was last used. An ID
 * unused for longer than its lifetime expires, and AppSetIdExpiryTask clears it.
 */
final class AppSetIdStore implements AppSetIdClient {
    /** How long an unused ID lives: 390 days. */
    static final long LIFETIME_MILLIS = 390L * 24 * 60 * 60 * 1000;

    /**
     * Holds the application context, so keeping the store does not keep an Activity alive.
     */
    private final Context context;

    private AppSetIdStore(Context context) {
        this.context = context.getApplicationContext();
    }

    static AppSetIdClient createFallback(Context context) {
        return new AppSetIdStore(context);
    }

    /**
     * A static accessor to the stored application context.
     */
    static Context getContext(AppSetIdStore store) {
        return store.context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** When the stored ID expires; -1 when no use is recorded. */
    long getExpirationTime() {
        long lastUsed = prefs().getLong("app_set_id_last_used_time", -1);
        // A last use recorded at 1,000 ms gives 1,000 + 33,696,000,000 = 33,696,001,000. The
        // lifetime is computed as a long, because 390 days in milliseconds would overflow an int.
        return lastUsed == -1 ? -1 : lastUsed + LIFETIME_MILLIS;
    }

    /**
     * Clears an expired ID, then returns the stored ID, or a new one, and records its use.
     */
    @Override
    public Task getAppSetIdInfo() {
        new AppSetIdExpiryTask(this).run();
        String id = prefs().getString("app_set_id", null);
        // A missing or cleared ID is replaced by a new random UUID string.
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        // commit writes synchronously, so the ID and its time of use are saved before the
        // completed Task is returned.
        prefs().edit()
                .putString("app_set_id", id)
                .putLong("app_set_id_last_used_time", System.currentTimeMillis())
                .commit();
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
