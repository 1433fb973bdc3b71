// Stand-in for the authenticator library (outside code that can't be had here): a keystore key
// attested by the application key appKeyName; authKeyData is the Base64 attestation the crypto
// service gave: the application key's signature over the public key, which is read from the
// keystore entry of the same name.
package com.fennetix.uauth.model;

import java.security.InvalidKeyException;
import java.security.KeyStore;

public class KeymasterLegacyPubKeyModel extends AttestablePubKeyModel {
    public final String appKeyName;
    public final String authKeyData;
    public final short version;

    public KeymasterLegacyPubKeyModel(String name, KeyType keyType, String appKeyName, String authKeyData, short version)
            throws InvalidKeyException {
        super(name, keyType, keystoreKey(name));
        if (appKeyName == null || authKeyData == null || authKeyData.isEmpty()) {
            throw new InvalidKeyException("no attestation for " + name);
        }
        this.appKeyName = appKeyName;
        this.authKeyData = authKeyData;
        this.version = version;
    }

    static byte[] keystoreKey(String name) throws InvalidKeyException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getCertificate(name).getPublicKey().getEncoded();
        } catch (Exception e) {
            throw new InvalidKeyException("no keystore key " + name, e);
        }
    }
}
