/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * filter and timeout of a connect.
 */
package app.kpp.ble.core.config;

import java.util.UUID;

public class ConnectParams {
    public UUID[] uuids;
    public String[] names;
    public String mac;
    public boolean fuzzy;
    public boolean autoConnect;
    public long timeout = 10000L;
}
