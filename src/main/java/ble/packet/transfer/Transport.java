package ble.packet.transfer;

/**
 * Framing of a GATT link: splits what is sent into packets and merges what is received.
 */
public interface Transport {
    void onReceive(byte[] packet);

    void handleIndicate(byte[] packet);

    void close();

    void setMtu(int mtu);

    void setListener(Listener listener);

    /**
     * GattSession passes the device's auth key, or its MAC when there is none.
     */
    void setKey(String key);

    boolean isAuthenticated();

    void send(int cmdId, byte[] data, boolean needAck, long ackTimeout, BleSession.Callback callback);

    /**
     * GattSession writes this packet as its disconnect command.
     */
    byte[] buildPingPacket();

    /**
     * The side of the link that writes packets and takes the merged frames (SessionHost).
     */
    interface Listener {
    }
}
