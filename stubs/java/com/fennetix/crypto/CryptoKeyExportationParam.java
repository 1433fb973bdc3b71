// Stand-in for the maker's crypto service library (outside code that can't be had here): an exported
// public key, Base64 X.509, with the id it was made under.
package com.fennetix.crypto;

public class CryptoKeyExportationParam {
    public final String authKeyId;
    public final String keyData;

    public CryptoKeyExportationParam(String authKeyId, String keyData) {
        this.authKeyId = authKeyId;
        this.keyData = keyData;
    }

    public String getAuthKeyId() {
        return authKeyId;
    }

    public String getKeyData() {
        return keyData;
    }
}
