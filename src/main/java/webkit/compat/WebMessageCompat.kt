/*
 * Wraps one untyped value whose type follows a numeric kind, and each method casts that value to
 * the type it needs. A method therefore works only on an instance built with the matching kind or
 * value. The map, list, Handler, Context, URL string, port and field forms share the class but not
 * their operations. As a WebView message listener, it turns posted messages into PortMessage
 * objects for a wrapped MessageListener. Its companion starts banner query generation either on a
 * background executor or on the caller's thread.
 */
package webkit.compat

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.core.os.HandlerCompat
import androidx.core.view.s_2
import boundary.SupportLibReflectionUtil
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.Be
import com.google.android.gms.internal.ads.E9
import com.google.android.gms.internal.ads.I9
import com.google.android.gms.internal.ads.d9
import executors.AdExecutors
import flags.FlagStore
import functions.InitializerFunction
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.util.Objects
import kotlin.reflect.KClass
import message.MessageListener
import message.PortMessage
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import query.QueryCallback
import query.QueryTask
import viewmodel.InitializerFactory
import viewmodel.ModelInitializer
import webkit.ReplyProxy
import webkit.WebViewFeatures

/**
 * Wraps a single value whose meaning depends on [kind], e.g. an access-ordered map,
 * a handler, a list of initializers, a base URL, a reflected field or a message listener.
 */
@Suppress("UNCHECKED_CAST")
class WebMessageCompat : WebMessageListenerBoundaryInterface {
    /**
     * Only the constructors set this, and only toString reads it.
     */
    @JvmField
    val kind: Int
    /**
     * Every accessor casts this, so calling a method meant for another kind throws
     * ClassCastException.
     */
    private var value: Any?

    constructor() {
        // Only this constructor creates the LinkedHashMap that get, put, remove, entrySet and
        // isEmpty cast to by itself; because accessOrder is true, each get moves the entry to the
        // end of iteration order.
        kind = 2
        // access-ordered map
        value = LinkedHashMap<Any, Any?>(0, 0.75f, true)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds other than 4, 7 and 8, including 2, get a plain HashMap, which the map accessors'
        // LinkedHashMap cast rejects.
        value = when (kind) {
            4 -> ArrayList<Any?>()
            7 -> HandlerCompat.createAsync(Looper.getMainLooper())
            8 -> E9.a.j() as String
            else -> HashMap<Any?, Any?>()
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(reflectedField: Field) {
        kind = 10
        Objects.requireNonNull(reflectedField)
        value = reflectedField
    }

    constructor(port: InvocationHandler) {
        kind = 6
        // onPostMessage builds one such kind-6 wrapper for each port it receives.
        value = SupportLibReflectionUtil.castToSuppLibClass<WebMessagePortBoundaryInterface>(
            WebMessagePortBoundaryInterface::class.java, port
        )
    }

    fun addInitializer(clazz: KClass<*>, initializer: InitializerFunction) {
        (value as MutableList<ModelInitializer>).add(ModelInitializer(clazz.java, initializer))
    }

    fun build(): InitializerFactory {
        // The list is copied into a new array in insertion order, so calling addInitializer later
        // does not change an already built factory's arguments.
        return InitializerFactory(*(value as List<ModelInitializer>).toTypedArray())
    }

    fun removeCallbacks(runnable: Runnable) {
        (value as Handler).removeCallbacks(runnable)
    }

    fun isLegacyTargetSdk(): Boolean {
        // Needs a Context value; returns true only for apps targeting an SDK below 14.
        return (value as Context).applicationInfo.targetSdkVersion < 14
    }

    /**
     * Appends every entry of [params] as a query parameter to the wrapped base URL.
     */
    fun buildUrl(params: Map<*, *>): String {
        // Uri.Builder encodes each parameter and appends it in the map's iteration order, so
        // params {q=x, n=2} add q=x&n=2. Keys and values must be Strings or null, or the casts
        // throw.
        val builder = Uri.parse(value as String).buildUpon()
        for (entry in params.entries) {
            builder.appendQueryParameter(entry.key as String?, entry.value as String?)
        }
        return builder.build().toString()
    }

    fun get(key: Any): Any? {
        return (value as LinkedHashMap<Any, Any?>).get(key)
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    fun halfScreenWidth(): Int {
        // Integer division rounds down, so a 1081-pixel-wide display yields 540.
        return (value as Context).resources.displayMetrics.widthPixels / 2
    }

    fun entrySet(): MutableSet<MutableMap.MutableEntry<Any, Any?>> {
        return (value as LinkedHashMap<Any, Any?>).entries
    }

    /**
     * Number of action buttons that fit, derived from the screen size in dp.
     */
    fun maxActionButtons(): Int {
        val configuration = (value as Context).resources.configuration
        val widthDp = configuration.screenWidthDp
        val heightDp = configuration.screenHeightDp
        // The tests run from largest to smallest, and the first match wins. For example, a screen
        // 600 dp wide with a smallest width of 600 fails these strict tests but passes widthDp >=
        // 500, giving 4. A 411 x 731 dp screen reaches the >= 360 test and gives 3.
        if (configuration.smallestScreenWidthDp > 600 || widthDp > 600
            || (widthDp > 960 && heightDp > 720) || (widthDp > 720 && heightDp > 960)
        ) {
            return 5
        }
        if (widthDp >= 500 || (widthDp > 640 && heightDp > 480) || (widthDp > 480 && heightDp > 640)) {
            return 4
        }
        if (widthDp >= 360) {
            return 3
        }
        return 2
    }

    fun stringValue(): String {
        return (value as s_2).v()
    }

    fun unwrap(): Any? {
        return value
    }

    fun readBooleanResource(): Boolean {
        // Reads a boolean resource with a fixed id from the wrapped Context.
        return (value as Context).resources.getBoolean(2130968576)
    }

    fun isEmpty(): Boolean {
        return (value as LinkedHashMap<Any, Any?>).isEmpty()
    }

    fun put(key: Any, newValue: Any?): Any? {
        return (value as LinkedHashMap<Any, Any?>).put(key, newValue)
    }

    override fun onPostMessage(
        view: WebView,
        messagePayload: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val messageBoundaryInterface =
            SupportLibReflectionUtil.castToSuppLibClass<WebMessageBoundaryInterface>(
                WebMessageBoundaryInterface::class.java, messagePayload
            )
        val ports: Array<InvocationHandler> = messageBoundaryInterface.getPorts()
        // Ports are wrapped in the order received.
        val portList = Array(ports.size) { i -> WebMessageCompat(ports[i]) }
        val message: PortMessage?
        if (WebViewFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val wmpbi = SupportLibReflectionUtil.castToSuppLibClass<WebMessagePayloadBoundaryInterface>(
                WebMessagePayloadBoundaryInterface::class.java,
                messageBoundaryInterface.getMessagePayload()
            )
            // payload type 0 is a string, 1 an array buffer
            message = when (wmpbi.getType()) {
                0 -> PortMessage(
                    wmpbi.getAsString(), portList
                )
                1 -> PortMessage(
                    wmpbi.getAsArrayBuffer(),
                    portList
                )
                else -> null
            }
        } else {
            // Without the payload feature, only the string data from getData is used.
            message = PortMessage(
                messageBoundaryInterface.getData(), portList
            )
        }
        // An unknown payload type leaves message null, so the listener is not called.
        if (message != null) {
            ReplyProxy.forInvocationHandler(replyProxy)
            (value as MessageListener).onMessage(message)
        }
    }

    fun remove(key: Any): Any? {
        return (value as LinkedHashMap<Any, Any?>).remove(key)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        (value as Handler).postDelayed(runnable, delayMillis)
    }

    override fun toString(): String {
        return when (kind) {
            // Only the field kind has a custom string form; every other kind uses Object.toString.
            10 -> (value as Field).toString()
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Generates banner query info, on a background executor when the flags allow it.
         */
        @JvmStatic
        fun generateBannerQuery(context: Context, request: AdRequest?, callback: QueryCallback) {
            val format = AdFormat.BANNER
            d9.a(context)
            // The background path needs both nested values to be true; each is cast to Boolean, so
            // a non-Boolean value throws.
            if (I9.j.j() as Boolean) {
                val flag = d9.ga
                if (FlagStore.getInstance().read(flag) as Boolean) {
                    AdExecutors.background.execute(QueryTask(context, request, callback))
                    return
                }
            }
            // Otherwise the query starts on the calling thread with the banner format; a null
            // request passes null.
            Be(context, format, request?.toInternalRequest(), null).C(callback)
        }
    }
}
