// Stand-in for the authenticator library (outside code that can't be had here): what a binding
// returns, serialized as JSON: the new key, the key that attests it, and its signature over the
// binding subject.
package com.fennetix.uauth.model;

import com.fennetix.uauth.UAuthApi;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Objects;

public class BindingParameters {
    public AttestablePubKeyModel businessKey;
    public AttestablePubKeyModel applicationKey;
    public ISignatureResult signatureResult;

    /** What the new key signs when it is bound; the nonce is fresh for each binding. */
    public static class Subject {
        public final String accountId;
        public final String accountName;
        public final Integer sceneId;
        public final UAuthApi.AuthenticatorType type;
        public final String nonce;

        public Subject(String accountId, String accountName, Integer sceneId, UAuthApi.AuthenticatorType type) {
            this.accountId = accountId;
            this.accountName = accountName;
            this.sceneId = sceneId;
            this.type = type;
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            this.nonce = Base64.getEncoder().encodeToString(random);
        }

        public String getNonce() {
            return nonce;
        }
    }

    public void setBusinessKey(AttestablePubKeyModel businessKey) {
        this.businessKey = businessKey;
    }

    public void setApplicationKey(AttestablePubKeyModel applicationKey) {
        this.applicationKey = Objects.requireNonNull(applicationKey);
    }

    public void setSignatureResult(ISignatureResult signatureResult) {
        this.signatureResult = signatureResult;
    }
}
