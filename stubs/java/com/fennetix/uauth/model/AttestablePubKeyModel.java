// Stand-in for the authenticator library (outside code that can't be had here): a public key as it
// is sent to the verifier (publicKey: Base64 X.509 SubjectPublicKeyInfo), with what attests it;
// keyType goes out as the KeyType ordinal (the key SDK reads it as an int: 2 = KM, whose signatures
// carry signingParameters.rawMessage).
package com.fennetix.uauth.model;

import java.util.Base64;

public abstract class AttestablePubKeyModel {
    public enum KeyType { CRYPTO_ASK, CRYPTO_AUTHK, KM }

    public final String name;
    public final int keyType;
    public final String publicKey;

    protected AttestablePubKeyModel(String name, KeyType keyType, byte[] publicKey) {
        this.name = name;
        this.keyType = keyType.ordinal();
        this.publicKey = publicKey == null ? null : Base64.getEncoder().encodeToString(publicKey);
    }
}
