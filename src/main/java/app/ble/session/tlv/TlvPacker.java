/*
 * Static collector of tag-length-value entries. put appends to one shared list. pack writes a type
 * byte, then each entry in insertion order in little-endian, and then empties the list. The list
 * is static, so every caller shares it between put and pack.
 */
package app.ble.session.tlv;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects tag-length-value entries, then packs them after a type byte (little-endian tag and
 * length, as the vehicle reads them) and starts over.
 */
public final class TlvPacker {
    public static final List<Entry> entries = new ArrayList<>();

    public static final class Entry {
        public final short tag;
        public final short length;
        public final byte[] value;

        Entry(short tag, short length, byte[] value) {
            this.tag = tag;
            this.length = length;
            this.value = value;
        }
    }

    private TlvPacker() {
    }

    public static void put(short tag, short length, byte[] value) {
        entries.add(new Entry(tag, length, value));
    }

    public static byte[] pack(byte type) {
        // The size is 1 for the type byte plus 4 header bytes and the value per entry; e.g. values
        // of 3 and 5 bytes give 1+7+9 = 17.
        int size = 1;
        for (Entry entry : entries) {
            size += 4 + entry.value.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).put(type);
        for (Entry entry : entries) {
            // The length field is written as passed to put; only value.length sets the buffer
            // size.
            buffer.putShort(entry.tag).putShort(entry.length).put(entry.value);
        }
        // Cleared after packing, so the next message starts from no entries.
        entries.clear();
        return buffer.array();
    }
}
