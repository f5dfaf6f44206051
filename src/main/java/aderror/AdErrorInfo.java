/*
 * Immutable error value: the constructors set all four fields once and the getters only read them
 * back. Because cause is itself an AdErrorInfo, errors can be chained, and the chain ends at a
 * null cause.
 */
package aderror;

/**
 * Why an ad call failed: a code, the domain the code belongs to, a message and an optional cause.
 */
public class AdErrorInfo {
    private final int code;
    private final String domain;
    private final String message;
    private final AdErrorInfo cause;

    public AdErrorInfo(int code, String domain, String message) {
        // The three-argument form always leaves cause null.
        this(code, domain, message, null);
    }

    public AdErrorInfo(int code, String domain, String message, AdErrorInfo cause) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getMessage() {
        return message;
    }

    public AdErrorInfo getCause() {
        return cause;
    }
}
