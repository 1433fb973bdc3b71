/*
 * Splits a message payload into 16-byte Packets that all share one type, sequence and reliable
 * flag, giving each Packet an index that counts down to zero.
 */
package app.protocol.packet;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Splits a peer message into packets of at most 16 payload bytes.
 */
public class PacketSequence {
    public static final int CHUNK = 16;

    public static ArrayList<Packet> createChunks(MessageType type, int sequence, int reliable, byte[] payload) {
        ArrayList<Packet> chunks = new ArrayList<>();
        // Rounds up, with a minimum of one, so an empty payload still yields a single empty
        // packet; for example, 40 bytes gives (40+15)/16 = 3 chunks.
        int count = Math.max(1, (payload.length + CHUNK - 1) / CHUNK);
        for (int i = 0; i < count; i++) {
            // The final chunk may be shorter: for 40 bytes the slices are 0–16, 16–32 and 32–40.
            byte[] part = Arrays.copyOfRange(payload, i * CHUNK, Math.min(payload.length, (i + 1) * CHUNK));
            // The index counts the chunks still to come. With 3 chunks the indexes are 2, 1, 0, so
            // the last chunk carries 0. Any non-zero reliable value maps to true.
            chunks.add(new Packet(type, sequence, count - 1 - i, reliable != 0, part));
        }
        return chunks;
    }
}
