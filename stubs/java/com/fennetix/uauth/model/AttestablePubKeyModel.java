// Stand-in for the authenticator library (outside code that can't be had here): a public key as it
// is sent to the verifier, with what attests it.
package com.fennetix.uauth.model;

public abstract class AttestablePubKeyModel {
    public enum KeyType { CRYPTO_ASK, CRYPTO_AUTHK, KM }

    public final String name;
    public final KeyType keyType;

    protected AttestablePubKeyModel(String name, KeyType keyType) {
        this.name = name;
        this.keyType = keyType;
    }
}
