/*
 * Holds the fields of an install request before it is signed. These are the shared
 * TBSRequestMessage fields, all set by the constructor, plus content and an encrypted TA.
 */
package com.fennetix.tam.agent.app.message;

public class InstallTATBSRequest extends TBSRequestMessage implements IMsgVerify {

    private Content content;

    private EncryptedTA encrypted_ta;

    /**
     * Assigns the inherited protected fields directly. ocspdata and icsocspdata are not set here
     * and stay null until their setters are called.
     */
    public InstallTATBSRequest(String ver, String rid, String tid, String tee, String nextdsi, String dsihash,
                               Content content, EncryptedTA encrypted_ta) {
        this.ver = ver;
        this.rid = rid;
        this.tid = tid;
        this.tee = tee;
        this.nextdsi = nextdsi;
        this.dsihash = dsihash;
        this.content = content;
        this.encrypted_ta = encrypted_ta;
    }

    public Content getContent() {
        return content;
    }

    public EncryptedTA getEncrypted_ta() {
        return encrypted_ta;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setEncrypted_ta(EncryptedTA encrypted_ta) {
        this.encrypted_ta = encrypted_ta;
    }

    @Override
    public boolean verify() {
        return true;
    }
}
