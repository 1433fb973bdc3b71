/*
 * Passes an authentication failure from the auth manager to the transfer client's handler, going
 * through the link manager's listener and that listener's client.
 */
package app.link;

import app.auth.AuthManager;

import ble.packet.transfer.TransferClient;
import ble.packet.transfer.TransferClientHandler;
import ble.packet.transfer.TransferController;

public class ManagerAuthListener implements AuthManager.AuthListener {
    public final LinkManager manager;
    public ManagerAuthListener(LinkManager manager) {
        this.manager = manager;
    }
    public void onAuthFail (String peerId) {
        LinkManager.LinkListener listener = manager.listener;
        // If either listener is null, the failure goes nowhere; both casts require these exact
        // concrete types.
        if (listener != null) {
            TransferClient.Listener clientListener = ((TransferController) listener).client.listener;
            if (clientListener != null) {
                ((TransferClientHandler) clientListener).onAuthFail();
            }
        }
    }
}
