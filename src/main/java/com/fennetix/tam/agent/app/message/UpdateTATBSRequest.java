/*
 * A to-be-signed TA update body made of the shared TBSRequestMessage fields plus content and an
 * UpdateEncryptedTA that carries the key, iv and ciphertexts.
 */
package com.fennetix.tam.agent.app.message;

public class UpdateTATBSRequest extends TBSRequestMessage implements IMsgVerify {

    private Content content;

    private UpdateEncryptedTA encrypted_ta;

    /**
     * Leaves all fields null for the setters to fill.
     */
    public UpdateTATBSRequest() {
    }

    /**
     * Unlike InstallTATBSRequest, the encrypted part here is an UpdateEncryptedTA. The OCSP fields
     * stay null.
     */
    public UpdateTATBSRequest(String ver, String rid, String tid, String tee, String nextdsi, String dsihash, Content content, UpdateEncryptedTA encrypted_ta) {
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

    public UpdateEncryptedTA getEncrypted_ta() {
        return encrypted_ta;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setEncrypted_ta(UpdateEncryptedTA encrypted_ta) {
        this.encrypted_ta = encrypted_ta;
    }

    @Override
    public boolean verify() {
        return true;
    }
}
