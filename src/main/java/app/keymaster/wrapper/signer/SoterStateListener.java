package app.keymaster.wrapper.signer;

/**
 * Marks what watches a fingerprint signature (the authenticator's state callback).
 */
public interface SoterStateListener {
}
