/*
 * Ties together per-peer sending, receiving and authentication. Outgoing bytes become a
 * PacketSequence on the peer's Channel, and incoming bytes are parsed into a Packet for the peer's
 * Session. requestAuth sends an auth request under a 5 s timeout and remembers the peer's address
 * for the reply. Channels and sessions are created on first use and bound back to this manager
 * through QueueBinding and PeerListener.
 */
package app.link;

import app.auth.AuthManager;
import app.auth.AuthOpcode;
import app.auth.AuthTimeoutTask;
import app.protocol.packet.MessageType;
import app.protocol.packet.Packet;
import app.protocol.packet.PacketSequence;
import app.protocol.util.FindableList;
import app.protocol.util.ProtocolException;

import ble.packet.transfer.TransferController;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class LinkManager {

    public FindableList<Channel> peerQueues = new FindableList<>();
    public FindableList<Session> sessions = new FindableList<>();
    /**
     * Peer address per peer id. PeerListener looks it up to pass the address to receiveAuth.
     */
    public FindableList<PendingRequest> pendingRequests = new FindableList<>();

    public interface LinkListener {
    }

    public LinkListener listener = null;
    public AuthManager authManager = new AuthManager(new ManagerAuthListener(this));

    class PendingRequest {
        public String peerId;
        public String address;
        public PendingRequest(String peerId, String address) {
            this.peerId = peerId;
            this.address = address;
        }
    }

    public void enqueue(byte[] data, MessageType type, String destinationPeerId) {
        PacketSequence sequence = new PacketSequence(type, data);
        Channel queue = queueFor(destinationPeerId);

        queue.enqueue(sequence, false);
    }

    // 发送认证请求
    public void requestAuth(String peerId, String address) {
        // 记录对端地址
        int index = pendingRequests.indexWhere(r -> Objects.equals(r.peerId, peerId));
        if (index == -1) {
            PendingRequest req = new PendingRequest(peerId, address);
            pendingRequests.add(req);
        }

        authManager.authStates.put(peerId, AuthManager.AuthState.NOT_AUTH);
        // 设置认证超时时间
        Timer timer = new Timer();
        // AuthTimeoutTask runs after 5000 ms unless AuthManager.cancelTimeout cancels it when a
        // result arrives.
        TimerTask task = new AuthTimeoutTask(authManager, peerId);
        timer.schedule(task, 5000);
        authManager.timeouts.put(peerId, timer);

        // 发送认证请求
        AuthOpcode opcode = AuthOpcode.REQUEST;
        byte[] emptyData = new byte[] {};
        // The request is the REQUEST ordinal alone, and the copy moves zero bytes. As CONTROL it
        // is sent once and never retried by the channel.
        byte[] request = {(byte) opcode.ordinal()};
        System.arraycopy(emptyData, 0, request, 1, 0);
        ((ManagerAuthListener) authManager.listener).manager.enqueue(request, MessageType.CONTROL, peerId);
    }

    public final Channel queueFor(String peerId) {
        // Find-or-create keeps one channel per peer id, and a null id is matched through
        // Objects.equals like any other.
        Channel queue = peerQueues.findFirst(q -> Objects.equals(q.peerId, peerId));

        if (queue == null) {
            queue = new Channel(peerId, new QueueBinding(this, peerId));
            peerQueues.add(queue);
        }
        return queue;
    }

    public final Session sessionFor(String peerId) {
        Session session = sessions.findFirst(s -> Objects.equals(s.peerId, peerId));

        if (session == null) {
            session = new Session(peerId, new PeerListener(this, peerId));
            sessions.add(session);
        }
        return  session;
    }

    public static void enqueueTo(LinkManager manager, PacketSequence sequence, String peerId, boolean flush) {
        manager.queueFor(peerId).enqueue(sequence, flush);
    }

    public void onReceive(byte[] data, String peerId) {
        Session session = sessionFor(peerId);
        try {
            // A ProtocolException from parsing or from the session hands the raw bytes to the
            // listener as unparsed data.
            Packet packet = new Packet(data);
            session.receive(packet);
        }catch (ProtocolException e) {
            LinkListener listener = ((PeerListener) session.handler).manager.listener;
            if (listener != null) {
                ((TransferController) listener).onUnparsedData(data, ((PeerListener) session.handler).peerId);
            }
        }
    }
}
