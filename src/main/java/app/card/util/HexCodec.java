package app.card.util;

import app.util.hex.HexUtil;

import java.util.List;

/**
 * Hex text of APDUs for the card code (uppercase, as APDUs are usually written).
 */
public final class HexCodec {
    private HexCodec() {
    }

    public static String toHex(byte[] bytes) {
        // The output is always uppercase, whatever case HexUtil returns.
        return HexUtil.toHex(bytes).toUpperCase();
    }

    public static byte[] fromHex(String hex) {
        return HexUtil.fromHex(hex.toCharArray());
    }

    public static String join(List<String> parts, String separator) {
        return String.join(separator, parts);
    }
}
