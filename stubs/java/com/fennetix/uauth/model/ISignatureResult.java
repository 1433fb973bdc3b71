// Stand-in for the authenticator library (outside code that can't be had here): a signature with
// the message it covers and the key that made it.
package com.fennetix.uauth.model;

public interface ISignatureResult {
    enum SignatureType { KM3, KM, PLAIN }

    interface ISigningParameters {
    }

    String getMessage();

    /** The signature, Base64. */
    String getExtraData();

    SignatureType getSignatureType();

    AttestablePubKeyModel getPubKeyModel();

    String getKeyName();

    ISigningParameters getSigningParameters();
}
