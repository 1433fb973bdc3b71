/*
 * An install response whose verify() defers to the RSA signature check in ResponseMessage.
 */
package com.fennetix.tam.agent.app.message;

public class InstallTAResponse extends ResponseMessage {

    @Override
    public boolean verify() {
        return super.verify();
    }
}
