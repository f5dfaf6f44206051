/*
 * Adapter with two roles. As the remote call, a() sends the AppSet ID request through the service
 * proxy and passes a callback that completes the given task source. As a task continuation, then()
 * sends the finished task through AppSetIdManager.translateError. That path needs api to be an
 * AppSetIdManager.
 */
package appset.client;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetCallbackAdapter implements i1.k_2, Continuation {

    public final AppSetIdClient api;

    public AppSetCallbackAdapter(AppSetIdClient api) {
        this.api = api;
    }

    @Override
    public final void a(h1.c_2 client, TaskCompletionSource taskSource) {
        // Assumes the client is the AppSetServiceClient built by AppSetClientFactory.
        AppSetServiceClient serviceClient = (AppSetServiceClient) client;
        ((AppSetServiceProxy) serviceClient.z())
                .requestAppSetId(new e1.c_2(null, null), new AppSetIdCallbackImpl(taskSource));
    }

    @Override
    public final Object then(Task task) {
        return AppSetIdManager.translateError((AppSetIdManager) api, task);
    }
}
