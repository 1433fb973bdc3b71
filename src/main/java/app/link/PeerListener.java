/*
 * Receives one peer's session events and routes them. A completed NORMAL frame is answered with a
 * response queued ahead of other traffic and then passed up. RESPONSE frames go to the peer's
 * Channel as acks, and frames whose type ordinal is 3 are handled as auth data. Anything else is
 * passed up unchanged.
 */
package app.link;

import app.protocol.packet.MessageType;
import app.protocol.packet.PacketAssembler;
import app.protocol.packet.PacketSequence;
import app.protocol.util.ProtocolException;

import ble.packet.transfer.TransferController;

/**
 * Session事件
 */
public class PeerListener  implements Session.SessionListener {
    public final LinkManager manager;
    public final String peerId;

    public PeerListener(LinkManager manager, String peerId) {
        this.manager = manager;
        this.peerId = peerId;
    }

    public void onSendFailed(MessageType type, int sequence, int reliable, ProtocolException error) {
        System.out.println(peerId + " did fail to receive response: " +  error);

        // Only NORMAL messages are re-queued, at the front, resuming from the error's detail
        // index. Other types are just logged.
        if (type == MessageType.NORMAL) {
            PacketSequence retry = new PacketSequence(sequence, reliable, error.detail);
            LinkManager.enqueueTo(manager, retry, peerId, true);
        }
    }

    public void onFrame(PacketAssembler frame) {
        switch (frame.type) {
            case NORMAL -> {
                if (frame.type == MessageType.NORMAL) {
                    // 由该帧构造回复并优先发送
                    PacketSequence response = new PacketSequence(frame);
                    LinkManager.enqueueTo(manager, response, peerId, true);
                }
                // 转交上层
                LinkManager.LinkListener listener = manager.listener;
                if (listener != null) {
                    ((TransferController) listener).onMessage(frame, peerId);
                }
            }
            case RESPONSE -> {
                Channel queue = manager.queueFor(peerId);
                queue.onAck(frame);
            }
            default -> {
                if (frame.type.ordinal() == 3) {
                    // 认证数据
                    LinkManager.PendingRequest pending = manager.pendingRequests.findFirst(r -> java.util.Objects.equals(r.peerId, peerId));
                    if (pending != null) {
                        manager.authManager.receiveAuth(frame.payload, pending.peerId, pending.address);
                    }
                } else {
                    // 转交上层
                    LinkManager.LinkListener listener = manager.listener;
                    if (listener != null) {
                        ((TransferController) listener).onMessage(frame, peerId);
                    }
                }
            }
        }
    }


}
