package ads.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Google Mobile Ads SDK's initialization (the app calls it at start). There is no
 * ads service here: initialize completes at once through ListCallbackAdapter with no adapter
 * statuses, and start runs the preload, which has no ads to fetch, off the main thread.
 */
public final class ClientRegistry {
    private static final ClientRegistry INSTANCE = new ClientRegistry();
    private final Object lock = new Object();
    private final ArrayList pending = new ArrayList();
    private final Executor executor = Executors.newSingleThreadExecutor();
    private boolean initializing;
    private boolean initialized;
    private volatile Context context;
    private volatile boolean preloaded;

    private ClientRegistry() {
    }

    public static ClientRegistry getInstance() {
        return INSTANCE;
    }

    /** Starts initialization once; later calls while initializing or after it do nothing. */
    public void initialize(Context context) {
        synchronized (lock) {
            if (initializing || initialized) {
                return;
            }
            initializing = true;
            this.context = context.getApplicationContext();
        }
        new ListCallbackAdapter(this).Q1(new ArrayList());
    }

    /** Runs the preload for the initialized context off the main thread. */
    public void start() {
        Context initializedContext = context;
        if (initializedContext != null) {
            executor.execute(new DispatchRunnable(this, initializedContext, 1));
        }
    }

    public void preload(Context context) {
        preloaded = true;
    }

    public boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    static Object lockOf(ClientRegistry registry) {
        return registry.lock;
    }

    static void markNotInitializing(ClientRegistry registry) {
        registry.initializing = false;
    }

    static void markInitialized(ClientRegistry registry) {
        registry.initialized = true;
    }

    static ArrayList pendingOf(ClientRegistry registry) {
        return registry.pending;
    }

    static void applyStatusList(List statuses) {
        // There are no mediation adapters here whose status could change.
    }
}
