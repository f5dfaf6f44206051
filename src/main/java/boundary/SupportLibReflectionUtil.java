/*
 * Only delegates: castToSuppLibClass passes the class and the handler straight to the boundary
 * library's method of the same name and returns its result unchanged.
 */
package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Turns the invocation handlers WebView hands over into the boundary interfaces they implement.
 */
public abstract class SupportLibReflectionUtil {
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler);
    }
}
