// Stand-in for the maker's crypto service (outside code that can't be had here): attest signs data
// with a named key and returns the SHA256withRSA signature.
package com.fennetix.crypto;

import java.security.Signature;

public class CryptoKeyOperation {
    final String provider;

    public CryptoKeyOperation(String serviceProviderId) throws CryptoException {
        if (serviceProviderId == null) {
            throw new CryptoException(CryptoException.ErrorCode.NOT_SET_UP, "service provider not set up");
        }
        provider = serviceProviderId;
    }

    public byte[] attest(String name, byte[] passphrase, byte[] data) throws CryptoException {
        CryptoKeyManager.StoredKey key = CryptoKeyManager.find(provider, name);
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key.keyPair.getPrivate());
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new CryptoException(CryptoException.ErrorCode.OPERATION_FAILED, e.toString());
        }
    }

    public void dispose() {
    }
}
