// Stand-in for the authenticator library (outside code that can't be had here): what an
// authentication returns, serialized as JSON.
package com.fennetix.uauth.model;

public class AuthenticateParameters {
    public String data;
    public ISignatureResult.ISigningParameters signingParameters;
    public String signature;
    public String signingKeyName;
    public AttestablePubKeyModel attestablePubKeyModel;

    public static class Subject {
        public final String accountId;
        public final Integer sceneId;

        public Subject(String accountId, Integer sceneId) {
            this.accountId = accountId;
            this.sceneId = sceneId;
        }
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSigningParameters(ISignatureResult.ISigningParameters signingParameters) {
        this.signingParameters = signingParameters;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSigningKeyName(String signingKeyName) {
        this.signingKeyName = signingKeyName;
    }

    public void setAttestablePubKeyModel(AttestablePubKeyModel attestablePubKeyModel) {
        this.attestablePubKeyModel = attestablePubKeyModel;
    }
}
