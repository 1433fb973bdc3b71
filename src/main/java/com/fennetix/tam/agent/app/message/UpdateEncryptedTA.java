/*
 * Holds the encrypted material for a TA update: a key, an iv, an algorithm name and two ciphertext
 * strings. They are set either all at once by the full constructor or one by one through the
 * setters.
 */
package com.fennetix.tam.agent.app.message;

public class UpdateEncryptedTA {

    private String key;

    private String iv;

    private String alg;

    private String ciphernewtadata;

    private String ciphernewpdata;

    /**
     * Leaves every field null so the setters can fill them.
     */
    public UpdateEncryptedTA() {
    }

    /**
     * Takes arguments in the order key, iv, alg, then the TA ciphertext before the second
     * ciphertext.
     */
    public UpdateEncryptedTA(String key, String iv, String alg, String ciphernewtadata, String ciphernewpdata) {
        this.key = key;
        this.iv = iv;
        this.alg = alg;
        this.ciphernewtadata = ciphernewtadata;
        this.ciphernewpdata = ciphernewpdata;
    }

    public String getAlg() {
        return alg;
    }

    public String getCiphernewpdata() {
        return ciphernewpdata;
    }

    public String getCiphernewtadata() {
        return ciphernewtadata;
    }

    public String getIv() {
        return iv;
    }

    public String getKey() {
        return key;
    }

    public void setAlg(String alg) {
        this.alg = alg;
    }

    public void setCiphernewpdata(String ciphernewpdata) {
        this.ciphernewpdata = ciphernewpdata;
    }

    public void setCiphernewtadata(String ciphernewtadata) {
        this.ciphernewtadata = ciphernewtadata;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
