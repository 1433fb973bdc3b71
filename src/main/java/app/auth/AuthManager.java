/*
 * Runs a per-peer authentication exchange and records each peer's state. receiveAuth reads an
 * opcode byte. Opcode ordinal 1 marks the peer IN_AUTH and queues a computed key back through the
 * owning LinkManager. Ordinal 3 carries the result, which onAuthResult stores, reports onward and
 * uses to stop the timeout timer that LinkManager.requestAuth placed in timeouts.
 */
package app.auth;

import app.link.LinkManager;
import app.link.ManagerAuthListener;
import app.protocol.packet.MessageType;
import app.protocol.util.ProtocolException;
import app.protocol.util.ProtocolUtils;

import ble.packet.transfer.TransferClient;
import ble.packet.transfer.TransferClientHandler;
import ble.packet.transfer.TransferController;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class AuthManager {
    /**
     * Auth state per peer id. LinkManager.requestAuth sets NOT_AUTH, and this class sets IN_AUTH,
     * SUCCESS and FAIL.
     */
    public Map<String, AuthState> authStates = new HashMap<>();
    public Map<String, Timer> timeouts = new HashMap<>();
    public interface AuthListener {
    }
    public AuthListener listener;
    public AuthManager(AuthListener listener) {
        this.listener = listener;
    }
    public enum AuthState {
        NOT_AUTH, IN_AUTH, SUCCESS, FAIL
    }
    // 收到认证数据
    public void receiveAuth(byte[] data, String fromPeerId, String fromAddress) {
        try {
            if (data.length < 1) throw new ProtocolException(104);
            byte opcode = data[0];

            int length = 0;

            // The opcode byte is matched against AuthOpcode ordinals. A negative byte, or one past
            // the last ordinal, matches nothing and falls through to the 104 at the end, which is
            // only logged.
            for (AuthOpcode op : AuthOpcode.values()) {
                if (op.ordinal() == opcode) {
                    // Minimum length is the opcode byte plus its payload: 5 bytes for ordinals 1
                    // and 2, 2 for ordinal 3, and 1 otherwise. For example, opcode 1 with three
                    // payload bytes gives 4 < 5 and is rejected.
                    length = length + 1;
                    // 各操作码要求的最小数据长度
                    switch (op.ordinal()) {
                        case 1, 2 -> {
                            length += 4;
                        }
                        case 3 -> {
                            length += 1;
                        }
                        default -> {}
                    }
                    if (data.length < length) throw new ProtocolException(104);

                    byte[] value;

                    if (data.length > 1) {
                        value = new byte[data.length - 1];
                        System.arraycopy(data,1,value,0,data.length - 1);
                    }
                    else {
                        value = new byte[] {};
                    }

                    // 收到认证请求，发送认证回复
                    switch (op.ordinal()) {
                        case 1 -> {
                            authStates.put(fromPeerId, AuthState.IN_AUTH);
                            // The key is derived from the address recorded for this peer and the
                            // received payload. It is sent back prefixed with the RESPONSE ordinal
                            // as a CONTROL message, which the channel does not keep waiting for an
                            // ack.
                            byte[] authData = ProtocolUtils.computeAuthKey(fromAddress, value); // 认证密钥内容
                            AuthOpcode responseOpcode = AuthOpcode.RESPONSE;
                            byte[] response = new byte[authData.length + 1];
                            response[0] = (byte) responseOpcode.ordinal();
                            System.arraycopy(authData, 0, response, 1, authData.length);
                            ((ManagerAuthListener) this.listener).manager.enqueue(response, MessageType.CONTROL, fromPeerId);
                        }
                        case 3 -> onAuthResult(value, fromPeerId);
                        default -> {}
                    }
                    return;
                }
            }
            throw new ProtocolException(104);
        }
        catch (ProtocolException e) {
            System.out.println(fromPeerId + " receive invalid auth data");
        }
    }

    public void reset() {
        // Every pending timer is cancelled before the maps are replaced, so no timeout fires
        // against the new state.
        authStates = new HashMap<>();
        for (Timer timer : timeouts.values()) {
            timer.cancel();
        }
        timeouts = new HashMap<>();
    }
    public final void onAuthResult(byte[] data, String fromPeerId) {
        // The timer is cancelled first so a late timeout cannot act on a peer that already has a
        // result.
        cancelTimeout(fromPeerId);

        // Reads one byte: 0 means success and any other value means failure. The length check in
        // receiveAuth guarantees that byte for ordinal 3.
        if (data[0] == (byte )0x0) {
            authStates.put(fromPeerId, AuthState.SUCCESS);
            System.out.println(fromPeerId + " auth success");

            LinkManager.LinkListener listener = ((ManagerAuthListener) this.listener).manager.listener;
            if (listener != null) {
                TransferClient.Listener clientListener = ((TransferController) listener).client.listener;
                if (clientListener != null) {
                    ((TransferClientHandler) clientListener).onAuthSuccess();
                }
            }
        }
        else  {
            authStates.put(fromPeerId, AuthState.FAIL);
            System.out.println(fromPeerId + " auth fail");
            ((ManagerAuthListener) this.listener).onAuthFail(fromPeerId);
        }
    }

    public final void cancelTimeout(String peerId) {
        Timer timer = timeouts.get(peerId);
        if (timer != null) {
            timer.cancel();
            timeouts.remove(peerId);
        }
    }
}
