package ble.packet.transfer;

/**
 * Fails every command still waiting for an answer when the link goes down.
 */
public class SessionReleaseTask implements Runnable {
    public final GattSession session;

    public SessionReleaseTask(GattSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        // Each waiting command is rejected with "No ble connect" (7015001).
        session.releaseCommands();
    }
}
