/*
 * Runs after a chunk is written. It clears the chunk's write retry count, then waits 1500 ms for
 * an ack through timeoutRunnable, or finishes the chunk at once when no ack is awaited.
 */
package ble.packet.transfer;

public class RetryWaitTask implements Runnable {
    public final PacketTransport.PacketSender sender;

    public RetryWaitTask(PacketTransport.PacketSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.writeRetries = 0;
        if (sender.waitingAck) {
            sender.getTransport().workerHandler.postDelayed(sender.timeoutRunnable, 1500L);
        } else {
            sender.getTransport().workerHandler.post(sender.packetDoneRunnable);
        }
    }
}
