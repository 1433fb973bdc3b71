// Stand-in for the authenticator library (outside code that can't be had here): a keystore key with
// its attestation chain (Base64 DER certificates, the key's own first). Stub stands for "no separate
// application key": the chain attests the key.
package com.fennetix.uauth.model;

import java.security.InvalidKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class Keymaster3PubKeyModel extends AttestablePubKeyModel {
    public static final Keymaster3PubKeyModel Stub = new Keymaster3PubKeyModel();

    public final List<String> certChain = new ArrayList<>();
    public final short version;

    private Keymaster3PubKeyModel() {
        super(null, KeyType.KM, null);
        version = 0;
    }

    public Keymaster3PubKeyModel(String name, Certificate[] chain, short version) throws InvalidKeyException {
        super(name, KeyType.KM, first(name, chain).getPublicKey().getEncoded());
        try {
            for (Certificate c : chain) {
                certChain.add(Base64.getEncoder().encodeToString(c.getEncoded()));
            }
        } catch (CertificateEncodingException e) {
            throw new InvalidKeyException(e);
        }
        this.version = version;
    }

    static Certificate first(String name, Certificate[] chain) throws InvalidKeyException {
        if (chain == null || chain.length == 0) {
            throw new InvalidKeyException("no certificate chain for " + name);
        }
        return chain[0];
    }
}
