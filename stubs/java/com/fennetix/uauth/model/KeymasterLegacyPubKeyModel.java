// Stand-in for the authenticator library (outside code that can't be had here): a keystore key
// attested by the application key appKeyName; authKeyData is the Base64 attestation the crypto
// service gave (see com.fennetix.crypto.CryptoKeyOperation.attest).
package com.fennetix.uauth.model;

import java.security.InvalidKeyException;

public class KeymasterLegacyPubKeyModel extends AttestablePubKeyModel {
    public final String appKeyName;
    public final String authKeyData;
    public final short version;

    public KeymasterLegacyPubKeyModel(String name, KeyType keyType, String appKeyName, String authKeyData, short version)
            throws InvalidKeyException {
        super(name, keyType);
        if (appKeyName == null || authKeyData == null || authKeyData.isEmpty()) {
            throw new InvalidKeyException("no attestation for " + name);
        }
        this.appKeyName = appKeyName;
        this.authKeyData = authKeyData;
        this.version = version;
    }
}
