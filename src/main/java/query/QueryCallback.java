/*
 * Subclasses supply onFailure, which receives the failure's message text.
 */
package query;

/**
 * Told how generating ad query info ended.
 */
public abstract class QueryCallback {
    public abstract void onFailure(String message);
}
