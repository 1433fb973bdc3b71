// Stand-in for the maker's crypto service (outside code that can't be had here): attest signs data
// with a named key (SHA256withRSA) and returns the attestation in the layout the keymaster code
// uses for signed data: 4-byte big-endian data length, the data, the signature.
package com.fennetix.crypto;

import java.nio.ByteBuffer;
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
            byte[] signed = signature.sign();
            return ByteBuffer.allocate(4 + data.length + signed.length).putInt(data.length).put(data).put(signed).array();
        } catch (Exception e) {
            throw new CryptoException(CryptoException.ErrorCode.OPERATION_FAILED, e.toString());
        }
    }

    public void dispose() {
    }
}
