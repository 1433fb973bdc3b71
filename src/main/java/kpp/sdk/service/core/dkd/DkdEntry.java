package kpp.sdk.service.core.dkd;

/**
 * The BLE device last seen for a vehicle: its MAC and advertised name.
 */
public class DkdEntry {
    public final String mac;
    /**
     * May be null: DkdStore reads it with optString defaulting to null.
     */
    public final String name;

    public DkdEntry(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }
}
