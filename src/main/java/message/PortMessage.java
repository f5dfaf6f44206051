/*
 * Immutable web message. Each constructor fills exactly one payload field and leaves the other
 * null, so getData or getArrayBuffer tells which kind was sent.
 */
package message;

/**
 * A web message: a string or an array buffer, and the ports sent with it.
 */
public final class PortMessage {
    private final String data;
    private final byte[] arrayBuffer;
    private final Object[] ports;

    /**
     * The ports array is stored as given, not copied.
     */
    public PortMessage(String data, Object[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public PortMessage(byte[] arrayBuffer, Object[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }

    public String getData() {
        return data;
    }

    public byte[] getArrayBuffer() {
        return arrayBuffer;
    }

    public Object[] getPorts() {
        return ports;
    }
}
