package app.protocol.packet;

import java.nio.ByteBuffer;

/**
 * One chunk of a peer message: type, sequence, index (chunks left, 0 for the last), reliable
 * flag, then the payload.
 */
public class Packet {
    public final MessageType type;
    public final int sequence;
    public final int index;
    public final boolean reliable;
    public final byte[] payload;

    public Packet(MessageType type, int sequence, int index, boolean reliable, byte[] payload) {
        this.type = type;
        this.sequence = sequence;
        this.index = index;
        this.reliable = reliable;
        this.payload = payload;
    }

    /**
     * Four one-byte header fields come before the payload. Sequence and index are cast to byte, so
     * only their low 8 bits go out. A 16-byte payload gives 20 bytes.
     */
    public byte[] toBytes() {
        return ByteBuffer.allocate(4 + payload.length).put((byte) type.ordinal()).put((byte) sequence).put((byte) index)
                .put((byte) (reliable ? 1 : 0)).put(payload).array();
    }
}
