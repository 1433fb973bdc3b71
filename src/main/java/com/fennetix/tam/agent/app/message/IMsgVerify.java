/*
 * Single-method contract for a message to report whether it passes its own check; every
 * implementation shown returns true.
 */
package com.fennetix.tam.agent.app.message;

public interface IMsgVerify {
    public boolean verify();
}
