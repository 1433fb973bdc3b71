/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): a
 * listener of the scan state that BleManager.setScanState reports.
 */
package app.common.ble;

public abstract class Scanner {
    public abstract void onScanState(boolean scanning);
}
