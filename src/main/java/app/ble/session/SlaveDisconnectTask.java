/*
 * Runnable that, while the device holder reports a connection, writes a disconnect command over
 * the session and leaves the write callback to re-post it. After ten such runs it falls back to
 * the holder's own disconnect. The attempt counter lives on the instance, so the same object must
 * be re-posted for the limit to hold.
 */
package app.ble.session;

public class SlaveDisconnectTask implements Runnable {
    public final BleConnector controller;
    /**
     * Counts runs that found the link up and is never reset, so a reused task keeps its count.
     */
    public int attempts;
    public final BleDeviceHolder state;

    public SlaveDisconnectTask(BleConnector connector, BleDeviceHolder deviceInfo) {
        this.controller = connector;
        this.state = deviceInfo;
        this.attempts = 0;
    }

    @Override
    public void run() {
        if (this.state != null) {
            try {
                // Asks the vehicle to drop the link, up to 10 times; stops once the link is already down.
                if (this.state.isDeviceConnected()) {
                    // Example: the eleventh run that still sees a connection raises attempts to
                    // 11, skips the command and disconnects directly.
                    this.attempts = this.attempts + 1;
                    if (this.attempts <= 10) {
                        this.controller.service.logger.logInfoMessage(BleConnector.TAG, new StringBuilder().append("Disconnect slave: ").append(this.state.device.getVin()).toString());
                        this.controller.service.logger.logInfoMessage(BleConnector.TAG, "Disconnect slave by send 0x0a to vehicle");
                        ((BleAuthBase) this.state.session).sendDisconnect(new SlaveDisconnectWriteCallback(this, this));
                        // Returns so that the write callback, not this run, schedules the next
                        // attempt.
                        return;
                    }
                    this.controller.service.logger.logErrorMessage(BleConnector.TAG, "Vehicle disconnect failed, use Android API");
                    this.state.disconnect();
                }
            } catch (Exception e) {
                // Any exception, including a failed cast of the session to BleAuthBase, is logged
                // and ends in a direct disconnect if the link is still up.
                this.controller.service.logger.logErrorMessage(BleConnector.TAG, "Vehicle disconnect exception" + e);
                if (this.state.isDeviceConnected()) {
                    this.state.disconnect();
                }
            }
        } else {
            // With no holder, pending posts of this task are removed from the handler, so the
            // retry chain stops.
            this.controller.handler.removeCallbacks(this);
        }
    }
}
