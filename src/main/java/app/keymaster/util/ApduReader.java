package app.keymaster.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Byte and text helpers of the keymaster code.
 */
public final class ApduReader {
    private ApduReader() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    /**
     * startNanos must come from System.nanoTime. Division truncates, so 2,500,000 ns gives 2 ms.
     */
    public static long elapsedMillis(long startNanos) {
        return (System.nanoTime() - startNanos) / 1000000L;
    }

    /** Reads a 4-byte big-endian int. */
    public static int toInt(byte[] data) {
        // Masking with 0xff stops negative bytes from sign-extending. Needs at least four bytes;
        // {0,0,1,2} gives 258.
        return ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }

    /** Writes value as 4 big-endian bytes at offset. */
    public static void writeInt(int value, byte[] out, int offset) {
        // The unsigned shift writes 258 as 00 00 01 02. out needs room up to offset + 3.
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    /**
     * Null when the platform has no SHA-256, and both callers pass that null on.
     */
    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The SHA-256 of data in Base64 (default flags), as the attestation root digests are compared. */
    public static String fingerprint(byte[] data) {
        byte[] digest = sha256(data);
        // Base64.DEFAULT wraps lines and ends in a newline, so stored digests must be compared
        // with the same flags.
        return digest == null ? null : Base64.encodeToString(digest, Base64.DEFAULT);
    }

    /** The SHA-256 of data in lowercase hex, used as a key id. */
    public static String toHexDigest(byte[] data) {
        byte[] digest = sha256(data);
        if (digest == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x prints a negative Byte as unsigned, e.g. -1 as ff, and pads 0x0a to 0a, so 32
            // bytes give 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
