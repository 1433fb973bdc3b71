// Stand-in for the authenticator library (outside code that can't be had here): a key of the crypto
// service; keyData is the Base64 X.509 encoding of its public key.
package com.fennetix.uauth.model;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class CryptoPubKeyModel extends AttestablePubKeyModel {
    public final String authKeyId;
    public final String keyData;

    public CryptoPubKeyModel(String name, KeyType keyType, String authKeyId, String keyData) throws InvalidKeyException {
        super(name, keyType, encoded(name, keyData));
        this.authKeyId = authKeyId;
        this.keyData = keyData;
    }

    static byte[] encoded(String name, String keyData) throws InvalidKeyException {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(keyData))).getEncoded();
        } catch (Exception e) {
            throw new InvalidKeyException("not a public key: " + name, e);
        }
    }
}
