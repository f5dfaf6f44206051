/*
 * Appends an int's decimal text to a string, e.g. concat("n=", 5) gives "n=5".
 */
package text;

/**
 * String building for messages.
 */
public abstract class StringConcat {
    public static String concat(String text, int value) {
        return text + value;
    }
}
