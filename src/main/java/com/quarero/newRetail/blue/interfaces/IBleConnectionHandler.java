package com.quarero.newRetail.blue.interfaces;

/**
 * A screen that owns the BLE link to the car: it checks the link and, when it is down, runs the
 * location, permission and Bluetooth checks and connects again.
 */
public interface IBleConnectionHandler {

    void tryBleConnectionProcess();

    /**
     * Only reads the link's state and starts no connection, unlike the method below.
     */
    boolean checkBleConnectionState();

    /** The link's state; when it is down the connection process starts and false is answered. */
    boolean checkBleConnectionStateAndTryConnect();
}
