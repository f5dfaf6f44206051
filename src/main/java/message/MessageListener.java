/*
 * Callback receiving each PortMessage delivered to it.
 */
package message;

/**
 * Receives the web messages a page posts.
 */
public interface MessageListener {
    void onMessage(PortMessage message);
}
