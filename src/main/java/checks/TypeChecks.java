/*
 * castFailure never returns normally; it always throws ClassCastException with the value's class
 * name, or "null", as the message.
 */
package checks;

/**
 * Failed type checks.
 */
public abstract class TypeChecks {
    /**
     * Reports that value does not have the type its caller expected.
     */
    public static void castFailure(Object value) {
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
