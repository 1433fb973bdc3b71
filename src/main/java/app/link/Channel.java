/*
 * Holds one peer's outgoing queue and sends it chunk by chunk. enqueue starts a 100 ms pump timer,
 * and each tick sends the next chunk of the first sequence not fully sent. A fully sent NORMAL
 * sequence stays queued under a 1 s timer until onAck reports success or a gap. A gap resends from
 * the chunk after the acknowledged index, with up to three retries, before the failure goes to the
 * listener. Methods synchronize on the channel because timer threads and incoming acks call in
 * concurrently.
 */
package app.link;

import app.protocol.packet.MessageType;
import app.protocol.packet.Packet;
import app.protocol.packet.PacketAssembler;
import app.protocol.packet.PacketSequence;
import app.protocol.util.FindableList;
import app.protocol.util.ProtocolException;

import ble.packet.transfer.TransferController;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Channel  {
    public String peerId;
    public FindableList<PacketSequence> queue = new FindableList<PacketSequence>();
    public Timer pumpTimer;
    /**
     * Ack-wait timers keyed by sequence number, created only for fully sent NORMAL sequences.
     */
    public Map<Integer, Timer> retryTimers = new HashMap<>();

    public interface QueueListener {
    }
    public QueueListener listener;

    public Channel(String peerId, QueueListener listener) {
        this.peerId = peerId;
        this.listener = listener;
    }

    public synchronized void enqueue(PacketSequence sequence, boolean flush) {
        // Sequences without chunks are dropped, so the pump never holds an empty one.
        if (sequence.chunks.size() == 0) {
            return;
        }

        // 高优先级，放在队列头
        if (flush) {
            queue.add(0, sequence);
        } else {
            queue.add(sequence);
        }

        // 开始发送
        if (pumpTimer == null) {
            stopPump();

            Timer timer = new Timer();
            pumpTimer = timer;
            TimerTask pumpTask = new PumpTask(this);
            // The first tick runs at once, then every 100 ms until pump finds nothing unsent and
            // stops the timer.
            timer.schedule(pumpTask,0,100);
        }
    }

    public final synchronized void stopPump() {
        if (pumpTimer != null) {
            pumpTimer.cancel();
            pumpTimer = null;
        }
    }

    public final synchronized void cancelRetry(int sequence) {
        Timer timer = retryTimers.get(sequence);
        if (timer != null) {
            timer.cancel();
            retryTimers.remove(sequence);
        }
    }

    public synchronized void onAck(PacketAssembler ack) {
        // 过滤无效消息
        if (ack.type != MessageType.RESPONSE) {
            return;
        }
        PacketSequence seq = queue.findFirst(s -> s.sequence == ack.sequence);

        if (seq == null) {
            return;
        }
        System.out.println(peerId +  " receive ACK/NAK: " + ack);

        cancelRetry(seq.sequence);

        if (ack.index != seq.getLastIndex()) {
            // An index short of the last chunk is a gap. The sequence's retry count is kept when
            // it exceeds the ack's, and otherwise -1 tells onSendFail to increment it. For
            // example, seq 2 against ack 1 keeps 2. ack.index becomes the resume point.
            int retry = seq.reliable > ack.reliable ? seq.reliable : -1;
            ProtocolException error = new ProtocolException(105, ack.index);
            onSendFail(seq.sequence, retry, error);
        }
        else {
            onSendSuccess(seq.sequence);
        }
    }

    public final synchronized void pump() {
        // acked marks that every chunk has been sent, not that the peer confirmed it.
        int index = queue.indexWhere(seq -> !seq.acked);

        if (index == -1) {
            stopPump();
            return;
        }

        PacketSequence seq = queue.get(index);
        Packet chunk = seq.findCurrentChunk();

        if (chunk != null) {
            QueueBinding binding = (QueueBinding) listener;
            LinkManager.LinkListener linkListener = binding.manager.listener;
            if (linkListener != null) {
                ((TransferController) linkListener).sendPacket(chunk, binding.peerId);
            }

            seq.index += 1;

            // After the last chunk, NORMAL sequences stay queued for their ack under a 1 s timer.
            // Other types are removed at once because no ack is awaited.
            if (seq.findCurrentChunk() == null) {
                seq.acked = true;
                seq.index = seq.getLastIndex();

                if (seq.type == MessageType.NORMAL) {
                    int sequence = seq.sequence;
                    Timer timer = new Timer();

                    TimerTask timerTask = new MessageTimeoutTask(this, sequence);
                    timer.schedule(timerTask, 1000);

                    retryTimers.put(sequence, timer);
                }
                else {
                    queue.remove(index);
                }
            }
        }
        else {
            pump();
        }
    }

    public final synchronized void onSendFail(int sequence, int retry, ProtocolException error) {
        // 获取错误的索引
        int index = queue.indexWhere(seq -> seq.sequence == sequence);

        if (index == -1) {
            return;
        }

        // 删除失败的序列
        PacketSequence failedSequence = queue.remove(index);

        System.out.println(peerId + " Send message fail: " + failedSequence + ", " + error);

        try {
            if (retry != -1) {
                failedSequence.reliable = retry;
            }
            else {
                if (failedSequence.type == MessageType.NORMAL) {
                    int nextRetry = failedSequence.reliable + 1;

                    // Retries count 1, 2, 3. A sequence already at 3 fails with 102 instead of
                    // trying a fourth time, and non-NORMAL types fail at once with 103.
                    if (nextRetry > 3) {
                        throw new ProtocolException(102);
                    }

                    failedSequence.reliable = nextRetry;
                    failedSequence.acked = false;
                }
                else {
                    throw new ProtocolException(103);
                }
            }
            // Resending starts after the confirmed chunk, so detail 4 resumes at chunk 5, and the
            // copy joins the back of the queue.
            failedSequence.index = error.detail + 1;
            enqueue(new PacketSequence(failedSequence), false);
        } catch (ProtocolException e) {
            System.out.println(peerId + " Send message fail: " + failedSequence + ", " + e);
            //  User listener
            QueueBinding binding = (QueueBinding) listener;
            LinkManager.LinkListener linkListener = binding.manager.listener;
            if (linkListener != null) {
                ((TransferController) linkListener).onSendFailure(failedSequence, binding.peerId);
            }
        }
    }

    // 用户层成功
    public final synchronized void onSendSuccess(int sequence) {
        int index = queue.indexWhere(seq -> seq.sequence == sequence);
        if (index == -1) {
            return;
        }
        PacketSequence seq = queue.remove(index);
        System.out.println(peerId + " Send message success: " + seq);

        QueueBinding binding = (QueueBinding) listener;
        LinkManager.LinkListener linkListener = binding.manager.listener;
        if (linkListener != null) {
            ((TransferController) linkListener).onSendSuccess(seq, binding.peerId);
        }
    }
}
