package app.card.sign;

import core.bytes.io.ApduReader;

import javacard.framework.ISOException;
import javacard.framework.Util;

public class TlvParser {

    /**
     * Walks the tag/length/value entries starting at {@code offset} and returns
     * the value of the first entry whose tag equals {@code wantedTag}.
     */
    public static byte[] extractTlvValue(byte[] data, short offset, short wantedTag) {
        int valueOffset = offset + 4;
        if (data.length < valueOffset) {
            throw new ISOException((short) -24573);
        }
        short tag = ApduReader.readShort(data, offset);
        short length = ApduReader.readShort(data, (short) (offset + 2));
        if (length < 0 || data.length < valueOffset + length) {
            throw new ISOException((short) -24573);
        }
        if (tag != wantedTag) {
            return extractTlvValue(data, (short) (offset + 4 + length), wantedTag);
        }
        byte[] value = new byte[length];
        Util.arrayCopyNonAtomic(data, (short) valueOffset, value, (short) 0, length);
        return value;
    }
}
