/*
 * Reassembles one peer's packets into frames and hands finished ones to the handler, which is cast
 * to PeerListener. Responses are deduplicated, normal packets merge by sequence until complete,
 * other types pass straight through, and the kept assemblers are capped at ten.
 */
package app.link;

import app.protocol.packet.MessageType;
import app.protocol.packet.Packet;
import app.protocol.packet.PacketAssembler;
import app.protocol.util.FindableList;
import app.protocol.util.ProtocolException;

/**
 * 追踪单个会话，合并多帧
 */
public class Session {
    public String peerId;
    public Session.SessionListener handler;
    /**
     * Oldest first; complete and partial assemblers both stay here until trimmed or cleared.
     */
    public FindableList<PacketAssembler> frames = new FindableList<>();
    public interface SessionListener {
    }

    public Session(String peerId, SessionListener handler) {
        this.peerId = peerId;
        this.handler = handler;
    }

    /**
     * Drops every partial message, so later continuation packets of those sequences get error 105.
     */
    public void clear() {
        frames = new FindableList<PacketAssembler>();
    }

    public final void receive(Packet packet) {
        switch(packet.type) {
            // A response counts as a repeat only when its type, sequence, index and reliable flag
            // all match a kept frame.
            case RESPONSE -> {
                // 首先检查是否有重复的数据包（同一序列号和索引）
                int duplicateIndex = frames.indexWhere(frame ->
                        frame.type == MessageType.RESPONSE &&
                                frame.sequence == packet.sequence &&
                                frame.index == packet.index &&
                                frame.reliable == packet.reliable);

                // 根据情况处理数据包
                if (duplicateIndex == -1) {
                    // 首次收到的ACK/NAK数据包，添加并处理
                    PacketAssembler assembler = new PacketAssembler(packet);
                    frames.add(assembler);
                    ((PeerListener) handler).onFrame(assembler);
                } else {
                    // 重复的ACK/NAK数据包，打印日志但忽略
                    System.out.println(peerId + " repeat ACK/NAK " + packet);
                }
            }
            case NORMAL -> {
                PacketAssembler assembler = frames.findFirst(frame -> frame.type == MessageType.NORMAL && frame.sequence == packet.sequence);

                if (assembler != null) {
                    // If append fails, the error is reported with the assembler's own type,
                    // sequence and reliable flag, and the assembler stays in the list.
                    try {
                        assembler.append(packet);
                        // Delivered only on an exact match; e.g. a declared total of 40 is
                        // delivered once payload.length reaches exactly 40.
                        if (assembler.payload.length == assembler.totalLength) {
                            ((PeerListener) handler).onFrame(assembler);
                        }
                    }
                    catch (ProtocolException error) {
                        ((PeerListener) handler).onSendFailed(assembler.type, assembler.sequence, assembler.reliable, error);
                    }
                }
                else {
                    // Without an assembler, only index 1 may start a message; any other index
                    // means its start is missing and is reported as error 105.
                    if (packet.index != 1) {
                        ProtocolException error = new ProtocolException(105, 0);
                        ((PeerListener) handler).onSendFailed(packet.type, packet.sequence, packet.reliable, error);
                    }
                    else {
                        PacketAssembler created  = new PacketAssembler(packet);
                        frames.add(created);
                        // A one-packet message is complete on arrival and is delivered right away.
                        if (created.payload.length == created.totalLength) {
                            ((PeerListener) handler).onFrame(created);
                        }
                    }
                }
            }
            default -> {
                PacketAssembler assembler = new PacketAssembler(packet);
                ((PeerListener) handler).onFrame(assembler);
            }
        }

        // At most one assembler is added per packet, so removing one restores the cap; e.g. 11
        // entries drop the oldest to leave 10.
        if (frames.size() > 10) {
            frames.remove(0);
        }
    }
}
