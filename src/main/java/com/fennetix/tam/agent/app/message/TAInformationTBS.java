/*
 * Declares TA information fields, certificates and identifiers, with no constructor or accessors
 * here.
 */
package com.fennetix.tam.agent.app.message;

public class TAInformationTBS extends AbsMessage implements IMsgVerify {

    /**
     * Signer CA certificates are held as an array, unlike the single-string certificate fields.
     */
    private String[] signercacerts;

    private String signercert;

    private String spid;

    private String ta_cacert;

    private String ta_version;

    private String taid;

    private String tsm_cacert;

    private String tsmcacerts;

    private String tsmcert;

    private String tsmid;

    @Override
    public boolean verify() {
        return true;
    }
}
