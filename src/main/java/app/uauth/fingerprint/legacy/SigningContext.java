/*
 * Mutable holder for the SoterSigner that a binding flow signs with; BindingKeyPreparer reads its
 * signer field when building the signing request.
 */
package app.uauth.fingerprint.legacy;

import app.keymaster.wrapper.signer.SoterSigner;

public class SigningContext {
    public SoterSigner signer;

    public SigningContext(SoterSigner signer) {
        this.signer = signer;
    }
}
