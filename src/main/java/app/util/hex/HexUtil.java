package app.util.hex;

/**
 * Hex text of bytes (lowercase, no separators) and back; the one hex helper of the SDK.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    public static String toHex(byte[] bytes) {
        // Null gives null, and an empty array gives an empty string.
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask strips sign bits the shift keeps for a negative byte. Byte 0xAB (-85) gives
            // 'a', then 'b'.
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * Either case is read; an odd length or a character that is no hex digit throws
     * IllegalArgumentException.
     */
    public static byte[] fromHex(char[] hex) {
        if (hex.length % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex[2 * i], 16);
            int low = Character.digit(hex[2 * i + 1], 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit");
            }
            // Example: 'f','0' gives 15 << 4 | 0 = 240, stored as byte -16.
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
