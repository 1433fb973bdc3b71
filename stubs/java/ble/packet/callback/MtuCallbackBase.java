/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * outcome of an MTU request.
 */
package ble.packet.callback;

import ble.packet.error.BleError;

public abstract class MtuCallbackBase {
    public void onMtuChanged(int mtu) {
    }

    public abstract void onMtuFailure(BleError error);
}
