/*
 * Packs one deferred call into a Runnable, so anything that runs Runnables can execute it later.
 * The call is either a ClientRegistry method that takes a Context or a ClientHost handling a
 * WrappedObject.
 */
package ads.client;

import android.content.Context;

import wrapper.WrappedObject;

public final class DispatchRunnable implements Runnable {
    // Selects the action run() performs: 0 and 1 call the registry with a context, anything else calls the host.
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The host constructor fixes kind at 2, which run() sends to the default branch.
     */
    public DispatchRunnable(ClientHost host, WrappedObject wrapped) {
        this.kind = 2;
        this.target = host;
        this.argument = wrapped;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ClientRegistry) target).initialize((Context) argument);
                break;
            case 1:
                ((ClientRegistry) target).preload((Context) argument);
                break;
            default:
                // Any kind other than 0 or 1 reaches this cast. A registry built with kind 5 would
                // therefore throw ClassCastException here.
                ClientHost host = (ClientHost) target;
                host.handleWrapped((WrappedObject) argument);
                break;
        }
    }

    /**
     * kind must be 0 (initialize) or 1 (preload).
     */
    public DispatchRunnable(ClientRegistry registry, Context context, int kind) {
        this.kind = kind;
        this.target = registry;
        this.argument = context;
    }
}
