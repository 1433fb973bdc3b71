package app.auth;

/**
 * Opcodes of the peer challenge and response; the ordinal is the byte on the wire.
 */
public enum AuthOpcode {
    /**
     * The ordinal is the wire byte, so add new opcodes only at the end.
     */
    REQUEST, RESPONSE, CHALLENGE, RESULT, DISCONNECT
}
