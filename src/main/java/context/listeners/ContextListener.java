/*
 * Callback with a single method that receives a Context.
 */
package context.listeners;

import android.content.Context;

/**
 * Told when a context becomes available.
 */
public interface ContextListener {
    void onContextAvailable(Context context);
}
