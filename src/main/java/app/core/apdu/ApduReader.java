package app.core.apdu;

/**
 * Maps the key library's codes onto the SDK's: step (module) * 1000000 + code * 1000 + 1, like
 * 5004001 for a failed check (4) in the secure session (5). Also the key id of an authenticator
 * key type.
 */
public final class ApduReader {
    private ApduReader() {
    }

    public static int getErrorCode(int code, int module) {
        // There are no range checks, and a large module overflows int.
        return module * 1000000 + code * 1000 + 1;
    }

    /** Key types: 0 crypto ASK, 1 crypto auth key, 2 keystore (KM). */
    public static byte[] getKeyId(int keyType) {
        // One byte, the type plus one: 0 gives 1, 1 gives 2 and 2 gives 3.
        return new byte[]{(byte) (keyType + 1)};
    }
}
