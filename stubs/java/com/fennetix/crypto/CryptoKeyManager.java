// Stand-in for the maker's crypto service (outside code that can't be had here): RSA signing keys
// kept by name for each service provider (Core.setUp), made and used with the JDK. Keys live as
// long as the process.
package com.fennetix.crypto;

import com.fennetix.crypto.params.KeyType;
import com.fennetix.crypto.params.OperationPurpose;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CryptoKeyManager {
    static final class StoredKey {
        final String keyId;
        final KeyPair keyPair;

        StoredKey(String keyId, KeyPair keyPair) {
            this.keyId = keyId;
            this.keyPair = keyPair;
        }
    }

    static final Map<String, StoredKey> keys = new ConcurrentHashMap<>();

    final String provider;

    public CryptoKeyManager(String serviceProviderId) throws CryptoException {
        if (serviceProviderId == null) {
            throw new CryptoException(CryptoException.ErrorCode.NOT_SET_UP, "service provider not set up");
        }
        provider = serviceProviderId;
    }

    static StoredKey find(String provider, String name) throws CryptoException {
        StoredKey key = keys.get(provider + "/" + name);
        if (key == null) {
            throw new CryptoException(CryptoException.ErrorCode.KEY_NOT_FOUND, "no key " + name);
        }
        return key;
    }

    public boolean haskey(String name) {
        return keys.containsKey(provider + "/" + name);
    }

    /** Makes an RSA signing key; a parent, when named, must exist. Returns 0 or an error code. */
    public int generateKey(KeyType type, int bits, OperationPurpose purpose, String keyId, byte[] keyValue,
                           String name, byte[] passphrase, String parentName) {
        if (haskey(name)) {
            return CryptoException.ErrorCode.KEY_EXISTS.b;
        }
        if (parentName != null && !haskey(parentName)) {
            return CryptoException.ErrorCode.KEY_NOT_FOUND.b;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(bits);
            keys.put(provider + "/" + name, new StoredKey(keyId, generator.generateKeyPair()));
            return 0;
        } catch (Exception e) {
            return CryptoException.ErrorCode.OPERATION_FAILED.b;
        }
    }

    public int deleteKey(String name) {
        return keys.remove(provider + "/" + name) != null ? 0 : CryptoException.ErrorCode.KEY_NOT_FOUND.b;
    }

    public CryptoKeyExportationParam exportKey(KeyType type, String keyId, String name, byte[] passphrase) throws CryptoException {
        StoredKey key = find(provider, name);
        if (type != KeyType.RSA_PUBLIC || !key.keyId.equals(keyId)) {
            throw new CryptoException(CryptoException.ErrorCode.KEY_NOT_FOUND, "no exportable key " + keyId);
        }
        return new CryptoKeyExportationParam(keyId, Base64.getEncoder().encodeToString(key.keyPair.getPublic().getEncoded()));
    }

    public void dispose() {
    }
}
