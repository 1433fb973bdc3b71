/*
 * A to-be-signed update body that adds one content field to the shared TBSRequestMessage fields.
 */
package com.fennetix.tam.agent.app.message;

public class UpdateSDTBSRequest extends TBSRequestMessage implements IMsgVerify {
    private Content content;

    /**
     * Sets six inherited fields and content, while the two OCSP fields stay null.
     */
    public UpdateSDTBSRequest(String ver, String rid, String tid, String tee, String nextdsi, String dsihash,
                              Content content) {
        this.ver = ver;
        this.rid = rid;
        this.tid = tid;
        this.tee = tee;
        this.nextdsi = nextdsi;
        this.dsihash = dsihash;
        this.content = content;
    }


    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    @Override
    public boolean verify() {
        return true;
    }
}
