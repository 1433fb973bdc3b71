/*
 * Holds one signature as three strings, protect, payload and signature, set together by the
 * constructor and changeable through setters.
 */
package com.fennetix.tam.agent.app.message;

public class GetDeviceStateTBSRequest$TsmKeyChain$TsmKey$JWSSignature {
    private String protect;
    private String payload;
    private String signature;
    /**
     * The only constructor, so every instance must be built with all three values; any of them may
     * be null, as nothing is checked.
     */
    public GetDeviceStateTBSRequest$TsmKeyChain$TsmKey$JWSSignature(String protect,String payload,String signature){
        this.protect=protect;
        this.payload=payload;
        this.signature=signature;
    }
    public String getPayload() {
        return payload;
    }

    public String getProtect() {
        return protect;
    }

    public String getSignature() {
        return signature;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
