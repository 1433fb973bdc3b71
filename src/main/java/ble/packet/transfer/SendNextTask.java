/*
 * Takes the next queued chunk, pre-incrementing chunkIndex from -1 so the first chunk is 0, and
 * writes it; the iterator must still hold a chunk.
 */
package ble.packet.transfer;

public class SendNextTask implements Runnable {
    public final PacketTransport.PacketSender writer;

    public SendNextTask(PacketTransport.PacketSender writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        ++writer.chunkIndex;
        writer.currentChunk = writer.chunkIterator.next();
        PacketTransport.PacketSender.doWrite(writer, writer.imageTransfer);
    }
}
