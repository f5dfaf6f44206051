/*
 * Callback object handed to the AppSet service. It holds the task source that onTransact in
 * AppSetIdCallbackStub completes.
 */
package appset.client;

import com.google.android.gms.tasks.TaskCompletionSource;

final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {

    final TaskCompletionSource taskSource;

    AppSetIdCallbackImpl(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }
}
