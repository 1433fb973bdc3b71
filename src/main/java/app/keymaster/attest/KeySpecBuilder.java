/*
 * Fluent wrapper around KeyGenParameterSpec.Builder. Each setter passes its value to the wrapped
 * builder and returns this, so calls chain from forAlias through to build. The alias and key
 * purposes are fixed when the wrapper is made.
 */
package app.keymaster.attest;

import android.security.keystore.KeyGenParameterSpec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Builds the keystore spec of an auth key.
 */
public class KeySpecBuilder {
    /**
     * Public; settings made on it directly also reach build.
     */
    public final KeyGenParameterSpec.Builder builder;

    public KeySpecBuilder(String alias, int purposes) {
        builder = new KeyGenParameterSpec.Builder(alias, purposes);
    }

    public static KeySpecBuilder forAlias(String alias, int purposes) {
        return new KeySpecBuilder(alias, purposes);
    }

    public KeySpecBuilder setAlgorithmParameterSpec(AlgorithmParameterSpec spec) {
        builder.setAlgorithmParameterSpec(spec);
        return this;
    }

    public KeySpecBuilder setDigests(String[] digests) {
        builder.setDigests(digests);
        return this;
    }

    public KeySpecBuilder setUserAuthenticationRequired(boolean required) {
        builder.setUserAuthenticationRequired(required);
        return this;
    }

    public KeySpecBuilder setSignaturePaddings(String... paddings) {
        builder.setSignaturePaddings(paddings);
        return this;
    }

    /**
     * The keystore embeds this challenge in the key's attestation certificate.
     */
    public KeySpecBuilder setAttestationChallenge(byte[] challenge) {
        builder.setAttestationChallenge(challenge);
        return this;
    }

    /**
     * Returns the framework spec built from every setting made so far.
     */
    public KeyGenParameterSpec build() {
        return builder.build();
    }
}
