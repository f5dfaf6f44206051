/*
 * Google API client for the AppSet service. A static block registers APPSET_API under the name
 * "AppSet.API" together with its client factory. getAppSetIdInfo first checks that Google Play
 * services meets the version 212800000. If it does, the request is built as a task API call whose
 * remote step is AppSetCallbackAdapter. If it does not, the returned Task fails with
 * API_NOT_CONNECTED, which AppSetIdManager maps to its fallback store.
 */
package appset.client;

import android.content.Context;

import androidx.core.view.s_2;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Implement the Java API for AppSet.
 */
public final class AppSetClientImpl extends h1.g_2 implements AppSetIdClient {

    /**
     * Built once, in the static block, before any instance exists.
     */
    private static final s_2 APPSET_API;

    private final GoogleApiAvailabilityLight availability;

    private final Context context;

    static {
        W1.f_2 clientKey = new W1.f_2();
        AppSetClientFactory clientFactory = new AppSetClientFactory();
        APPSET_API = new s_2("AppSet.API", clientFactory, clientKey);
    }

    AppSetClientImpl(Context context, GoogleApiAvailabilityLight availability) {
        super(context, APPSET_API, h1.b_2.a, h1.f_2.b);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Same value that AppSetServiceClient.f() returns. Any result other than 0 fails the task
        // at once with an API_NOT_CONNECTED status, without contacting the service.
        int availabilityResult = availability.isGooglePlayServicesAvailable(context, 212800000);
        if (availabilityResult == ConnectionResult.SUCCESS) {
            // AppSetCallbackAdapter is passed in as the code that runs against the connected
            // AppSetServiceClient.
            i1.m_2 taskApiCallBuilder = i1.n_2.a();
            taskApiCallBuilder.d(e1.e_2.a);
            taskApiCallBuilder.b(new AppSetCallbackAdapter(this));
            taskApiCallBuilder.c();
            taskApiCallBuilder.e();
            return d(taskApiCallBuilder.a());
        }
        Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED);
        ApiException exception = new ApiException(status);
        return Tasks.forException(exception);
    }
}
