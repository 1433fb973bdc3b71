/*
 * Frames outgoing commands into sized packets that a worker thread writes one at a time, and
 * reassembles incoming packets into whole messages. send and the 0x80 indication split data into a
 * queue and hand it to a PacketSender. That sender's tasks (SendNextTask, RetryWaitTask,
 * AckTimeoutTask) are posted on workerHandler and chain each write, an optional ack wait and the
 * next write. onReceive parses each packet's 6-byte header, tracks its place with expectedIndex
 * and receiveBuffer, replies through sendAck, and routes acknowledgements back to the current
 * sender. The busy flag allows one transfer at a time and must be cleared by completion or failure
 * before another send is accepted.
 */
package ble.packet.transfer;

import app.ble.session.BleConnector;
import app.ble.session.BleInitCallback;
import ble.packet.error.BleError;
import app.ble.session.KppLogger;
import app.util.hex.HexUtil;
import app.ble.session.tlv.TlvPacker;
import core.bytes.io.ApduReader;

import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Transport that splits outgoing data into packets and merges incoming packets.
 */
public class PacketTransport implements Transport {
    /**
     * Moves to AUTHENTICATING on an 0x80 indication and to AUTHENTICATED on 0x90.
     */
    public State state = State.NONE;
    /**
     * Must be set before multi-packet traffic: except for command 160, each packet carries mtu - 6
     * payload bytes, and a received first packet must be at least mtu bytes long.
     */
    public int mtu;

    /**
     * Always cast to SessionHost where used, so writes, acks and deliveries need a SessionHost
     * here.
     */
    public Listener listener;

    /**
     * The most recently started transfer; acks in onReceive are routed to it, and each new
     * transfer replaces it.
     */
    public PacketSender sender;

    public static Listener getListener(PacketTransport transport) {
        return transport.listener;
    }

    public enum State {
        NONE,
        AUTHENTICATING,
        AUTHENTICATED
    }

    /**
     * Its bytes, in the platform default charset, are signed together with the challenge during
     * authentication.
     */
    public String key;

    /**
     * send and the 0x80 indication claim this with compareAndSet, so a second transfer is refused
     * with onBusy while it is true. It is cleared on completion, on final failure, or by
     * onFinished once no chunk is left.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Sequence number of the last sequenced outgoing command
     */
    public short sequence = 0;

    /**
     * Sending steps are posted here one after another; only onAck and onFinished, when called from
     * onReceive, touch sender state on the thread that calls onReceive.
     */
    public final HandlerThread workerThread = new HandlerThread("oldMessageHandler");
    public final Handler workerHandler;

    {
        // The thread is started before the Handler is built because getLooper returns null for a
        // thread that has not started.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Holds the state of one outgoing transfer: the packet queue, the iterator position, retry
     * counters, and the task objects reused for every chunk.
     */
    class PacketSender {
        public final Queue<byte[]> packets;
        public final int totalLength;
        public final boolean ackRequired;
        public final long timeoutMillis;
        public final BleSession.Callback callback;
        /**
         * Payload bytes reported as sent so far, with packet headers excluded.
         */
        public int offset = 0;
        /**
         * Counts whole-transfer restarts made by onError; the third error ends the transfer.
         */
        public int retryCount = 0;
        /**
         * Counts rewrites of the current chunk made by WriteFailTask; it is reset after a
         * successful write and on restart.
         */
        public int writeRetries = 0;
        public int chunkIndex = -1;
        /**
         * doWrite decides this again for each chunk; when it is true, RetryWaitTask waits for an
         * ack instead of finishing the chunk at once.
         */
        public boolean waitingAck = false;
        /**
         * True only for command 160; it makes every chunk wait for an ack when ackRequired is set,
         * and it changes the overhead that AckTimeoutTask subtracts.
         */
        public boolean imageTransfer;

        public Iterator<byte[]> chunkIterator;
        public byte[] currentChunk;
        /**
         * The tasks and the write callback are created once per sender and reposted for each
         * chunk, so removeCallbacks can cancel them by identity.
         */
        public Runnable sendRunnable = new SendNextTask(this);
        public Runnable packetDoneRunnable = new AckTimeoutTask(this);
        public Runnable timeoutRunnable = new PacketTimeoutTask(this);
        public Runnable writtenRunnable = new RetryWaitTask(this);
        public PacketTransfer.WriteCallback writeCallback = new WriteListener(this);


        public PacketSender(Queue<byte[]> packets, int totalLength, boolean ackRequired, long timeoutMillis, boolean imageTransfer, BleSession.Callback callback) {
            this.packets = packets;
            this.totalLength = totalLength;
            this.ackRequired = ackRequired;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
            chunkIterator = packets.iterator();
            this.imageTransfer = imageTransfer;
        }

        /**
         * Restarts the whole queue from chunk 0, with offset and write retries reset, on the first
         * two errors; the third error clears busy and reports the error to the callback.
         */
        public static void onError(PacketSender sender, BleError error) {
            int retries = ++sender.retryCount;
            if (retries >= 3) {
                sender.getTransport().busy.set(false);
                if (sender.callback != null) {
                    sender.callback.onError(error);
                }
            } else {
                sender.chunkIterator = sender.packets.iterator();
                sender.chunkIndex = -1;
                sender.offset = 0;
                sender.writeRetries = 0;
                sender.getTransport().workerHandler.post(sender.sendRunnable);
            }
        }

        /**
         * Without image transfer, an ack is awaited only for the first and last chunks. With three
         * chunks, chunkIndex 0 waits, 1 does not, and 2 waits because the iterator is then empty.
         */
        public static void doWrite(PacketSender sender, boolean imageTransfer) {
            if (imageTransfer) {
                sender.waitingAck = sender.ackRequired;
            } else {
                sender.waitingAck = sender.ackRequired && (sender.chunkIndex == 0 || !sender.chunkIterator.hasNext());
            }
            KppLogger.logDebug(GattSession.TAG, "Do write " + HexUtil.toHex(sender.currentChunk));
            ((SessionHost) getListener(sender.getTransport())).write(sender.currentChunk, sender.writeCallback);
        }

        /**
         * Cancels the pending ack timeout and, if this chunk was waiting, finishes it directly on
         * the calling thread instead of posting it to the worker.
         */
        public void onAck() {
            workerHandler.removeCallbacks(timeoutRunnable);
            if (waitingAck) {
                packetDoneRunnable.run();
            } else {
                KppLogger.logDebug(GattSession.TAG, "Not waiting but ack packet received");
            }
        }

        /**
         * Ends the ack wait without sending the next chunk; busy is released only when no chunk is
         * left, and no completion callback is made.
         */
        public void onFinished() {
            workerHandler.removeCallbacks(timeoutRunnable);
            if (!chunkIterator.hasNext()) {
                busy.set(false);
            }
        }

        /**
         * Gives the separate task classes access to the enclosing transport's handler and busy
         * flag.
         */
        PacketTransport getTransport() {
            return PacketTransport.this;
        }
    }


    /**
     * Tracks the reassembly position. After packet index n is accepted this holds n, and the next
     * packet must be n - 1. A value of 1 means the message is complete, -1 means idle after a
     * message, and -2 means packets are discarded until a new first packet.
     */
    public int expectedIndex;

    /**
     * Holds the payload collected so far for the message being reassembled; each first packet
     * resets it to empty.
     */
    public byte[] receiveBuffer;
    /**
     * 最新收到的序列号
     */
    public short lastSequence = 0;

    /**
     * Each packet is a 6-byte big-endian header (type, unsigned index, sequence, unsigned length)
     * followed by payload. Packets whose first byte is 0xA0 or 0xA2 take the second half of this
     * method and all others take the first. Both halves share expectedIndex, receiveBuffer and
     * lastSequence.
     */
    @Override
    public void onReceive(byte[] array) {
        if (array == null || array.length < 6) {
            return;
        }
        KppLogger.logDebug(GattSession.TAG, "Data content : " + HexUtil.toHex(array));
        if (array[0] != (byte) 0x0F) {
            KppLogger.logDebug(GattSession.TAG, "data content: " + HexUtil.toHex(array) + "data length" + array.length);
        }

        if (array[0] != (byte) 0xA0 && array[0] != (byte) 0xA2) {
            ByteBuffer buffer = ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN);
            byte type = buffer.get();
            KppLogger.logDebug(GattSession.TAG, "DATA Type: " + type);
            int index = buffer.get();
            short sequence = buffer.getShort();
            int dataLength = buffer.getShort();

            // Index and length are read as signed values and shifted into 0-255 and 0-65535; for
            // example, byte 0xF1 reads as -15 and becomes 241.
            if (index < 0) {
                index += 256;
            }
            if (dataLength < 0) {
                dataLength += 65536;
            }
            int lengthInPacket = dataLength;
            KppLogger.logDebug(GattSession.TAG, "DATA LEN: " + dataLength);
            // 241 marks a single-packet message, above 160 the first of several packets
            if (index == 241) {
                // A single packet must hold all dataLength bytes; otherwise a type 1 ack with
                // status 12 is sent and the packet is dropped.
                if (dataLength > array.length - 6) {
                    KppLogger.logError(GattSession.TAG, "error when receive package!");
                    sendAck((byte) 1, array, 12);
                    return;
                }
                receiveBuffer = new byte[0];
                expectedIndex = 1;
            } else if (index > 160) {
                // A first packet's length field holds the whole message size, so the payload taken
                // is mtu - 6. expectedIndex becomes the packet count; for example, index 163 means
                // 3 packets.
                if (mtu > array.length) {
                    KppLogger.logError(GattSession.TAG, "error when receive package!");
                    return;
                }
                receiveBuffer = new byte[0];
                lengthInPacket = mtu - 6;
                expectedIndex = index - 160;
            } else if (expectedIndex == -2) {
                // a packet was lost; ignore the rest until the next first packet
                return;
            } else {
                // Middle and last packets carry their own payload size in the length field.
                if (lengthInPacket > array.length - 6) {
                    KppLogger.logError(GattSession.TAG, "error when receive package!");
                    return;
                }
                // Packets count down by one, so after index 3 only index 2 is accepted. Any other
                // index sends a status 10 ack, drops the partial message and enters the discarding
                // state.
                if (expectedIndex != (index + 1)) {
                    KppLogger.logError(GattSession.TAG, "Received packet reordered or dropped");
                    sendAck((byte) 1, array, 10);
                    receiveBuffer = null;
                    expectedIndex = -2;
                    return;
                }
                expectedIndex = index;
            }

            // For types 5 and 7, the first and last packets are acknowledged with status 0, and
            // then the receiving thread pauses for 200 ms.
            if (type == 5 || type == 7) {
                if (index >= 160 || index == 1) {
                    sendAck((byte) 1, array, 0);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                    }
                }
            }

            // A type 5 or 7 packet that repeats the sequence of the last completed message is not
            // appended; on a first packet this leaves the freshly reset buffer empty.
            if ((type == 5 || type == 7) && sequence == lastSequence) {
                KppLogger.logDebug(GattSession.TAG, "Useless retransmission, dropped");
            } else {
                int raw_len = receiveBuffer.length + lengthInPacket;
                byte[] tmp = new byte[raw_len];
                System.arraycopy(receiveBuffer, 0, tmp, 0, receiveBuffer.length);
                System.arraycopy(array, 6, tmp, receiveBuffer.length, lengthInPacket);
                receiveBuffer = tmp;
                // Only the packet with index 1 completes a message; earlier packets only add to
                // the buffer.
                if (expectedIndex != 1) {
                    return;
                }
                expectedIndex = -1;
                KppLogger.logDebug(GattSession.TAG, "package received: " + HexUtil.toHex(receiveBuffer));
                if (type == 5 || type == 7) {
                    lastSequence = sequence;
                } else if (type == 50) {
                    KppLogger.logDebug(GattSession.TAG, "Version:" + new String(receiveBuffer));
                }

                // A type 2 message acknowledges one of our packets, and its payload follows
                // sendAck's layout: two sequence bytes, then the acknowledged command and a state.
                // Only commands 5, 7, 12 and 13 count. State 0 advances the sender, and any other
                // state cancels the timeout and hands the state to a NakTask on the worker thread.
                if (type == 2) {
                    buffer = ByteBuffer.wrap(receiveBuffer).order(ByteOrder.BIG_ENDIAN);
                    buffer.getShort();
                    byte ackCmd = buffer.get();
                    byte ackState = buffer.get();
                    if (ackCmd != 5 && ackCmd != 7
                            && ackCmd != 12 && ackCmd != 13) {
                        KppLogger.logDebug(GattSession.TAG, "Drop ack to invalid type " + ackCmd);
                        return;
                    }
                    PacketSender current = this.sender;
                    if (current != null) {
                        if (ackState == 0) {
                            current.onAck();
                            return;
                        } else {
                            current.getTransport().workerHandler.removeCallbacks(current.timeoutRunnable);
                            current.getTransport().workerHandler.post(new NakTask(current, ackState));
                            return;
                        }
                    } else {
                        KppLogger.logDebug(GattSession.TAG, "No transmission but ack packet received");
                        return;
                    }
                }
                // Any other complete message goes to the listener together with its type.
                if (this.listener != null) {
                    ((SessionHost) this.listener).onDataReceived(type, receiveBuffer);
                    return;
                }
                return;
            }
            return;
        }
        // Any 0xA0 or 0xA2 packet first ends the current sender's ack wait and cancels pending
        // commands 5 and 7 on the listener.
        PacketSender active = this.sender;
        if (active != null) {
            active.onFinished();
            ((SessionHost) this.listener).cancelCommand(5);
            ((SessionHost) this.listener).cancelCommand(7);
        }
        // Header parsing and reassembly work as in the first half, except that acks from this path
        // use type 0xA1.
        ByteBuffer buffer = ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN);
        byte type = buffer.get();
        int index = buffer.get();
        short sequence = buffer.getShort();
        int dataLength = buffer.getShort();
        if (index < 0) {
            index += 256;
        }
        if (dataLength < 0) {
            dataLength += 65536;
        }
        int lengthInPacket = dataLength;
        KppLogger.logDebug(GattSession.TAG, "DATA LEN: " + dataLength);

        if (index == 241) {
            if (dataLength > array.length - 6) {
                KppLogger.logError(GattSession.TAG, "error when receive package!");
                sendAck((byte) 0xA1, array, 12);
                return;
            }
            receiveBuffer = new byte[0];
            expectedIndex = 1;
        } else if (index > 160) {
            if (mtu > array.length) {
                KppLogger.logError(GattSession.TAG, "error when receive package!");
                return;
            }
            receiveBuffer = new byte[0];
            lengthInPacket = mtu - 6;
            expectedIndex = index - 160;
        } else if (expectedIndex == -2) {
            return;
        } else {
            if (lengthInPacket > array.length - 6) {
                KppLogger.logError(GattSession.TAG, "error when receive package!");
                return;
            }
            if (expectedIndex != (index + 1)) {
                KppLogger.logError(GattSession.TAG, "Received packet reordered or dropped");
                sendAck((byte) 0xA1, array, 10);
                receiveBuffer = null;
                expectedIndex = -2;
                return;
            }
            expectedIndex = index;
        }

        if (type == (byte) 0xA0
                || type == 5
                || type == 7) {
            if (index >= 160 || index == 1) {
                sendAck((byte) 0xA1, array, 0);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
        }

        if ((type == 5) || (type == 7)) {
            if (sequence == lastSequence) {
                KppLogger.logDebug(GattSession.TAG, "Useless retransmission, dropped");
                return;
            }
        }
        int raw_len = receiveBuffer.length + lengthInPacket;
        byte[] tmp = new byte[raw_len];
        System.arraycopy(receiveBuffer, 0, tmp, 0, receiveBuffer.length);
        System.arraycopy(array, 6, tmp, receiveBuffer.length, lengthInPacket);
        receiveBuffer = tmp;
        if (expectedIndex == 1) {
            expectedIndex = -1;
            KppLogger.logDebug(GattSession.TAG, "package received: " + HexUtil.toHex(receiveBuffer));
            if ((type == 5)
                    || (type == 7)) {
                lastSequence = sequence;
            }
            // A complete 0xA0 message is read little-endian as a command id followed by a result
            // byte. Id 1 is forwarded to the connector's dispatchResponse, and id 2 with result 0
            // acknowledges the current sender's chunk.
            if (type == (byte) 0xA0) {
                ByteBuffer reply = ByteBuffer.wrap(receiveBuffer).order(ByteOrder.LITTLE_ENDIAN);
                byte cmd_id = reply.get();
                byte ret = reply.get();
                if (cmd_id == (byte) 0x01) {
                    if (listener != null) {
                        ((SessionHost) listener).connector.dispatchResponse(type, receiveBuffer);
                    }
                } else if (cmd_id == (byte) 0x02) {
                    if (ret == (byte) 0x00 && sender != null) {
                        KppLogger.logError(GattSession.TAG, "Do next");
                        sender.onAck();
                    } else if (ret == (byte) 0x23) {
                        short command_result_offset = reply.getShort();
                        short command_result_length = reply.getShort();
                        int status = reply.getInt();
                        return;
                    }
                }
            } else if (type == (byte) 0xA2) {
                // A 0xA2 message is read like a type 2 ack and counts only when it acknowledges
                // command 0xA0. Result 0 calls onFinished; any other result is only logged.
                ByteBuffer reply = ByteBuffer.wrap(receiveBuffer).order(ByteOrder.BIG_ENDIAN);
                reply.getShort();
                byte cmd_id = reply.get();
                byte ret = reply.get();
                if (cmd_id != (byte) 0xA0) {
                    KppLogger.logDebug(GattSession.TAG, "Drop ack to invalid type " + cmd_id);
                    return;
                }
                PacketSender current = this.sender;
                if (current != null) {
                    if (ret == (byte) 0x00) {
                        current.onFinished();
                        return;
                    } else {
                        KppLogger.logDebug(GattSession.TAG, "nak" + ret);
                        return;
                    }
                } else {
                    KppLogger.logDebug(GattSession.TAG, "No transmission but ack packet received");
                    return;
                }
            } else if (this.listener != null) {
                ((SessionHost) this.listener).onDataReceived(type, receiveBuffer);
            }
        }

    }

    /**
     * CloseTask is posted before quitSafely, so it still runs. Tasks posted with a future delay,
     * such as a pending next chunk or ack timeout, are dropped when the looper exits.
     */
    @Override
    public void close() {
        workerHandler.post(new CloseTask(this));
        workerThread.quitSafely();
    }

    /**
     * Builds a 10-byte single packet (index 0xF1, sequence 0, length 4) whose payload is the
     * received packet's two sequence bytes, its type byte and the status. The packet is written
     * directly, bypassing the send queue and busy flag.
     */
    public final void sendAck(byte type, byte[] packet, int status) {
        byte[] ack = new byte[10];
        ByteBuffer bb = ByteBuffer.wrap(ack).order(ByteOrder.BIG_ENDIAN);
        bb.put(type).put((byte) 0xF1).putShort((short) 0).putShort((short) 4);
        bb.put(packet, 2, 2).put(packet[0]).put((byte) status);
        ((SessionHost) listener).write(ack, null);
        KppLogger.logDebug(GattSession.TAG, "Do write ack:" + HexUtil.toHex(ack));
    }

    /**
     * Dispatches on the first byte of an indication. For 0x80, bytes 1 to 4 are a challenge, and
     * its signed result is sent back as command 8 through the same packet framing as send.
     */
    @Override
    public void handleIndicate(byte[] array) {
        switch (array[0] & 0xFF) {
            case 0x80: {
                state = State.AUTHENTICATING;
                byte[] bytes = new byte[4];
                for (int i = 1; i < 1 + 4; i++) {
                    bytes[i - 1] = array[i];
                }
                KppLogger.logDebug(GattSession.TAG, "配对应答随机数:" + HexUtil.toHex(bytes));
                int challenge = ApduReader.toInt(bytes);
                byte[] keyBytes = key.getBytes();
                SessionHost host = (SessionHost) listener;
                if (host.connector.initListener != null) {
                    ((BleInitCallback) host.connector.initListener).session.service.logger
                            .logDebugMessage(BleConnector.TAG, "配对应答:" + HexUtil.toHex(array));
                }

                int ret = host.connector.signChallenge(challenge, keyBytes);
                KppLogger.logDebug(GattSession.TAG, "random num is in hex: " + HexUtil.toHex(ApduReader.toBytes(ret)));
                KppLogger.logDebug(GattSession.TAG, "random num is in decimal: " + ret);
                // The signed result is always 4 little-endian bytes, so with an mtu of 10 or more
                // it fits one packet marked 0xF1.
                byte[] value = new byte[4];
                ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).putInt(ret);

                AuthChallengeCallback ac = new AuthChallengeCallback(this);
                // The busy check comes after signing, so while another transfer is active the
                // signature is discarded, onBusy(8) is reported and state stays AUTHENTICATING.
                if (!busy.compareAndSet(false, true)) {
                    if (this.listener != null) {
                        ((SessionHost) this.listener).onBusy((byte) 8);
                        return;
                    }
                    return;
                }
                Queue<byte[]> buffer;
                buffer = new LinkedList<>();
                int singleLength = mtu - 6;
                int count = value.length / singleLength;
                if (value.length % singleLength != 0) {
                    count++;
                }
                if (count == 1) {
                    buffer.offer(buildPacket((byte) 8, 0XF1, 0, value.length, value, 0, value.length));
                } else {
                    int offset = 0;
                    buffer.offer(buildPacket((byte) 8, count + 160, 0, value.length, value, offset, offset + mtu - 6));
                    offset += singleLength;
                    for (int i = 1; i < count; i++) {
                        if (i != count - 1) {
                            buffer.offer(buildPacket((byte) 8, count - i, 0, singleLength, value, offset, offset + mtu - 6));
                        } else {
                            buffer.offer(buildPacket((byte) 8, count - i, 0, value.length - offset, value, offset, value.length));
                        }
                        offset += singleLength;
                    }
                }
                // With no ack required and no delay between chunks, each chunk finishes right
                // after its write, and AuthChallengeCallback receives the completion.
                PacketSender pc = new PacketSender(buffer, value.length, false, 0, false, ac);
                sender = pc;
                workerHandler.post(pc.sendRunnable);
                break;

            }
            case 0x90:
                state = State.AUTHENTICATED;
                KppLogger.logDebug(GattSession.TAG, "配对应答:" + HexUtil.toHex(array) + "\t配对认证成功");
                ((SessionHost) listener).onAuthenticated();
                break;
            case 9:
                ((SessionHost) listener).write(array, null);
                break;

            case 0x20:
                // setting indications are ignored
                break;
            default:
                KppLogger.logError(GattSession.TAG, "Unknown indicate packet " + HexUtil.toHex(array));
                break;
        }
    }

    @Override
    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean isAuthenticated() {
        return state == State.AUTHENTICATED;
    }

    /**
     * Rejects a concurrent transfer with onBusy and without calling the callback; otherwise it
     * numbers the command, splits the data and starts the worker.
     */
    @Override
    public void send(int cmdId, byte[] data, boolean needAck, long ackTimeout, BleSession.Callback callback) {
        if (data == null) {
            throw new IllegalArgumentException("data is Null!");
        }

        if (!busy.compareAndSet(false, true)) {
            if (listener != null) {
                ((SessionHost) listener).onBusy((byte) cmdId);
            }
            return;
        }

        // Commands 160, 5, 7, 12 and 13 take the next value of the shared counter, which wraps as
        // a short; all other commands send sequence 0.
        short sequence = (short) 0;
        if (cmdId == 160
                || cmdId == 5
                || cmdId == 7
                || cmdId == 12
                || cmdId == 13) {
            sequence = ++this.sequence;
        }

        Queue<byte[]> buffer;
        // Command 160 splits data into fixed 160-byte chunks regardless of mtu. When there is more
        // than one chunk, buildAckPacket wraps each with a descending chunk number; for example,
        // 400 bytes become 160, 160 and 80 bytes numbered 3, 2 and 1.
        if (cmdId == 160) {
            buffer = new LinkedList<>();
            int offset = 0;
            int singleDataLength = 160;
            int count = data.length / singleDataLength;
            if (data.length % singleDataLength != 0) {
                count++;
            }
            if (count == 1) {
                buffer.offer(buildPacket((byte) cmdId, 0XF1, sequence, data.length, data, offset, offset + data.length));
            } else {
                buffer.offer(buildAckPacket((byte) cmdId, sequence, count, data, offset, offset + singleDataLength));
                offset += singleDataLength;
                for (int i = 1; i < count; i++) {
                    if (i != count - 1) {
                        buffer.offer(buildAckPacket((byte) cmdId, sequence, count - i, data, offset, offset + singleDataLength));
                    } else {
                        buffer.offer(buildAckPacket((byte) cmdId, sequence, count - i, data, offset, data.length));
                    }
                    offset += singleDataLength;
                }
            }
        } else {
            // With mtu 23 and 40 bytes of data, count is 3. The first packet has index 163, length
            // field 40 and bytes 0-17. Next comes index 2 with bytes 17-34, then index 1 with the
            // last 6 bytes.
            int singleDataLength = mtu - 6;
            int count = data.length / singleDataLength;
            if (data.length % singleDataLength != 0) {
                count++;
            }
            buffer = new LinkedList<>();

            if (count == 1) {
                buffer.offer(buildPacket((byte) cmdId, 0XF1, sequence, data.length, data, 0, data.length));
            } else {
                int offset = 0;
                buffer.offer(buildPacket((byte) cmdId, count + 160, sequence, data.length, data, offset, offset + mtu - 6));
                offset += singleDataLength;
                for (int i = 1; i < count; i++) {
                    if (i != count - 1) {
                        buffer.offer(buildPacket((byte) cmdId, count - i, sequence, singleDataLength, data, offset, offset + mtu - 6));
                    } else {
                        buffer.offer(buildPacket((byte) cmdId, count - i, sequence, data.length - offset, data, offset, data.length));
                    }
                    offset += singleDataLength;
                }
            }
        }

        // The previous sender reference is replaced, and sending starts on the worker thread.
        PacketSender pc = new PacketSender(buffer, data.length, needAck, ackTimeout, cmdId == 160, callback);
        sender = pc;
        workerHandler.post(pc.sendRunnable);
    }

    /**
     * Writes the 6-byte big-endian header followed by data[offset, end). The length field is
     * whatever the caller passes: the whole message size for a first packet, and the packet's own
     * payload size otherwise. Index and sequence are cut to 8 and 16 bits.
     */
    public static byte[] buildPacket(byte cmdId, int index, int sequence, int length, byte[] data, int offset, int end) {
        int singleDataLength = end - offset;
        ByteBuffer bb = ByteBuffer.allocate(6 + singleDataLength);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.put(cmdId);
        bb.put((byte) index);
        bb.putShort((short) sequence);
        bb.putShort((short) length);
        bb.put(data, offset, singleDataLength);
        return bb.array();
    }


    /**
     * A header-only packet for command 10 with index -15, which is byte 0xF1, the single-packet
     * marker, and with zero sequence and length.
     */
    @Override
    public byte[] buildPingPacket() {
        return new byte[]{10, -15, 0, 0, 0, 0};
    }

    /**
     * Wraps one chunk as a single 0xF1 packet. Its payload is byte 2 followed by the little-endian
     * tag-length-value entries from the static TlvPacker.entries list: tag 19 holds the chunk
     * number and tag 20 the chunk bytes. Any entries already in the list are written too, and the
     * list is cleared afterwards.
     */
    public static byte[] buildAckPacket(byte cmdId, int sequence, int index, byte[] data, int offset, int end) {
        byte[] ex_data;
        byte[] ack_data;
        byte[] ret_data;

        int singleDataLength = end - offset;
        ByteBuffer chunk = ByteBuffer.allocate(singleDataLength);
        chunk.put(data, offset, singleDataLength);
        TlvPacker.put((short) 19, (short) 4, ApduReader.toBytes(index));
        TlvPacker.put((short) 20, (short) chunk.array().length, chunk.array());
        int ack_length = 0;

        // Each entry takes its value length plus 4 bytes for its tag and length shorts.
        for (int i = 0; i < TlvPacker.entries.size(); i++) {
            ack_length += TlvPacker.entries.get(i).length + 4;
        }
        ack_data = new byte[ack_length];
        ByteBuffer ack_bf = ByteBuffer.wrap(ack_data).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < TlvPacker.entries.size(); i++) {
            ack_bf.putShort(TlvPacker.entries.get(i).tag);
            ack_bf.putShort(TlvPacker.entries.get(i).length);
            ack_bf.put(TlvPacker.entries.get(i).value);
        }
        TlvPacker.entries.clear();
        ack_data = ack_bf.array();
        ex_data = new byte[ack_data.length + 1];
        ack_bf = ByteBuffer.wrap(ex_data).order(ByteOrder.LITTLE_ENDIAN);
        ack_bf.put((byte) 2);
        ack_bf.put(ack_data);
        ret_data = ack_bf.array();
        ack_bf = ByteBuffer.allocate(6 + ret_data.length);
        singleDataLength = ret_data.length;
        ack_bf.order(ByteOrder.BIG_ENDIAN);
        ack_bf.put(cmdId);
        ack_bf.put((byte) 0xF1);
        ack_bf.putShort((short) sequence);
        // Unlike a first packet from buildPacket, this length field is the wrapped payload's own
        // size.
        ack_bf.putShort((short) singleDataLength);
        ack_bf.put(ret_data);
        ret_data = ack_bf.array();
        return ret_data;
    }

}
