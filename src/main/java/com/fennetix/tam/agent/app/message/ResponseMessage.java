/*
 * Base for signed responses. It stores the protect, payload and signature parts of a compact JWS
 * separately and joins them with dots whenever the payload is decoded or the signature is checked
 * against publicKey. All three parts, and publicKey for verify(), must be set before those calls.
 */
package com.fennetix.tam.agent.app.message;

import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jwt.SignedJWT;

import java.lang.reflect.Field;
import java.security.interfaces.RSAPublicKey;

public class ResponseMessage extends AbsMessage implements IMsgVerify {

    protected Header header;

    protected String payload;

    protected String protect;

    protected RSAPublicKey publicKey;

    protected String signature;

    public Header getHeader() {
        return header;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Joins the parts as protect.payload.signature, parses them and returns the decoded payload
     * text. On any exception it prints the stack trace and returns null.
     */
    public String getPayloadRaw() {
        try {
            SignedJWT signedJWT = SignedJWT.parse(protect + "." + payload + "." + signature);
            return signedJWT.getPayload().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getProtect() {
        return protect;
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }

    public String getSignature() {
        return signature;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public void setPublicKey(RSAPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty("line.separator");
        sb.append(this.getClass().getSimpleName() + " { " + lineSeparator);
        // Walks only the fields declared on the runtime class, so a subclass lists its own fields
        // and not those declared here. setAccessible lets private fields be read, and synthetic
        // fields are skipped.
        for (Field field : this.getClass().getDeclaredFields()) {
            sb.append("   ");
            try {
                if (!field.isSynthetic()) {
                    field.setAccessible(true);
                    sb.append(field.getName() + ":");
                    sb.append(field.get(this));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean verify() {
        // Returns true only when the joined JWT parses and its RSA signature checks out under
        // publicKey. Any exception, from building the verifier or from parsing, prints the stack
        // trace and ends in false.
        try {
            RSASSAVerifier verifier = new RSASSAVerifier(publicKey);
            SignedJWT jwt = SignedJWT.parse(protect + "." + payload + "." + signature);
            return jwt.verify(verifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class Header extends AbsMessage {

        public String deviceId;

        public String spekid;

        public String getDeviceId() {
            return deviceId;
        }

        public String getSpekid() {
            return spekid;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setSpekid(String spekid) {
            this.spekid = spekid;
        }
    }
}
