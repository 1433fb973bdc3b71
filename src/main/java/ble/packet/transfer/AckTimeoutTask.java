/*
 * Finishes one written chunk of a PacketSender. It advances the progress offset, then either ends
 * the transfer or schedules the next chunk, and always reports progress afterwards.
 */
package ble.packet.transfer;

public class AckTimeoutTask implements Runnable {
    public final PacketTransport.PacketSender sender;

    public AckTimeoutTask(PacketTransport.PacketSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        byte[] chunk = sender.currentChunk;
        // Adds only the chunk's payload by subtracting the per-packet overhead, 6 normally and 19
        // for image transfers; for example, a 23-byte normal chunk adds 17.
        sender.offset = chunk.length - (sender.imageTransfer?19:6) + sender.offset;
        if (!sender.chunkIterator.hasNext()) {
            sender.getTransport().busy.set(false);
            if (sender.callback != null) {
                sender.callback.onComplete();
            }
        } else if (sender.waitingAck) {
            sender.waitingAck = false;
            // timeoutMillis serves here as the pause before the next chunk is written, not as an
            // ack timeout.
            sender.getTransport().workerHandler.postDelayed(sender.sendRunnable, sender.timeoutMillis);
        }else{
            sender.getTransport().workerHandler.postDelayed(sender.sendRunnable, sender.timeoutMillis);
        }
        // For the last chunk this runs after onComplete, so the final progress report follows
        // completion.
        if (sender.callback != null) {
            sender.callback.onProgress(sender.offset, sender.totalLength, chunk);
        }
    }
}
