/*
 * Delegates to androidx.webkit's JavaScriptReplyProxyImpl to obtain the JavaScriptReplyProxy for a
 * handler that WebView supplies.
 */
package webkit;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import java.lang.reflect.InvocationHandler;

/**
 * The proxy a web message listener answers the page through.
 */
public abstract class ReplyProxy {
    /** The reply proxy for WebView's invocation handler; one per handler. */
    public static JavaScriptReplyProxy forInvocationHandler(InvocationHandler handler) {
        return JavaScriptReplyProxyImpl.forInvocationHandler(handler);
    }
}
