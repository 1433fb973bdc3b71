package app.protocol.packet;

/**
 * Kinds of peer messages; CONTROL and AUTH carry no sequence number and need no ack.
 */
public enum MessageType {
    /**
     * The ordinal is the type byte on the wire, so reordering these values changes the encoding.
     */
    NORMAL, RESPONSE, CONTROL, AUTH;

    /** Sequence number of the last sequenced message, 1 to 255. */
    public static int lastSequence;
}
