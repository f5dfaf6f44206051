package context.listeners

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListenerRegistry {
    /**
     * The copy-on-write set lets attach iterate while listeners are being added, and a listener
     * added twice is stored once.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()
    @Volatile
    private var context: Context? = null

    /**
     * Attaches a context and notifies every registered listener of it
     */
    fun attach(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    /**
     * Detaches context
     */
    fun detach() {
        // Listeners are not told about detaching, and listeners added afterwards wait for the next
        // attach.
        this.context = null
    }

    /**
     * Adds a ContextListener to be notified when a non-null Context is available.
     */
    fun addListener(listener: ContextListener) {
        // if a context is already available, notify the listener immediately
        context?.let { listener.onContextAvailable(it) }
        // A listener already in the set is not added again, but it has still been notified above.
        listeners.add(listener)
    }
}
