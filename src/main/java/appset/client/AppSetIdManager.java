/*
 * Entry point for reading the AppSet ID. It first asks the Play services client. When that task
 * fails, translateError either passes the failure on, turns it into a plain message exception, or
 * asks a local fallback store instead. The fallback is created together with the client in the
 * constructor.
 */
package appset.client;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Provides access for App Set Id.
 */
public final class AppSetIdManager implements AppSetIdClient {

    /**
     * Source of the first attempt for every request.
     */
    private final AppSetClientImpl client;

    /**
     * Used only when translateError sees code 17 or 43001 to 43003.
     */
    private final AppSetIdClient fallback;

    public AppSetIdManager(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        client = new AppSetClientImpl(context, availability);
        // Built from the same context as the client.
        fallback = AppSetIdStore.createFallback(context);
    }

    /**
     * Only tasks with isSuccessful() and isCanceled() both false and an ApiException are remapped.
     * Codes 17 (API_NOT_CONNECTED) and 43001-43003 go to the fallback store, and 15 (TIMEOUT) and
     * 43000 become exceptions with a message. Everything else is returned unchanged.
     */
    public static Task translateError(AppSetIdManager manager, Task task) {
        // Successful and cancelled tasks are returned unchanged.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception e = task.getException();
            if (e instanceof ApiException) {
                switch (((ApiException) e).getStatusCode()) {
                    case CommonStatusCodes.API_NOT_CONNECTED:
                    case 43001:
                    case 43002:
                    case 43003:
                        // The caller gets the fallback's own Task in place of the failed one.
                        return manager.fallback.getAppSetIdInfo();
                    case CommonStatusCodes.TIMEOUT:
                        return Tasks.forException(
                                new Exception("The operation to get app set ID timed out. Please try again later.")
                        );
                    case 43000:
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
            }
        }
        return task;
    }

    public final Task getAppSetIdInfo() {
        // The adapter's then() sends every finished client task through translateError.
        return client.getAppSetIdInfo()
                .continueWithTask(new AppSetCallbackAdapter(this));
    }

}
