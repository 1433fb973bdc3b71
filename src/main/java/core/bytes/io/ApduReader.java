/*
 * Reads and writes big-endian values in byte arrays, masking each byte with 0xff so sign extension
 * cannot spill into higher bits.
 */
package core.bytes.io;

/**
 * Big-endian numbers in byte arrays, as APDUs and frames carry them.
 */
public final class ApduReader {
    private ApduReader() {
    }

    public static short readShort(byte[] data, short offset) {
        // Example: bytes 0x12, 0x34 at offset give 0x1234.
        return (short) (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
    }

    public static int toInt(byte[] data) {
        return ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }

    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
