/*
 * Keeps a map from VIN to DkdEntry in memory and mirrors it to a single prefs value as one JSON
 * object. initialize replaces the map with what is stored, and persist writes the whole map back.
 * Callers change entries directly and then call persist to save.
 */
package kpp.sdk.service.core.dkd;

import app.storage.local.prefs.ApduReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIN -> device entries, kept as JSON under "DkdMap" in the service's prefs.
 */
public class DkdStore {
    public final Map<String, DkdEntry> entries = new HashMap<>();

    /**
     * Clearing first means a missing stored value leaves an empty map.
     */
    public void initialize() {
        entries.clear();
        String stored = ApduReader.getValue("DkdMap");
        if (stored == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(stored);
            for (Iterator<String> vins = json.keys(); vins.hasNext(); ) {
                String vin = vins.next();
                JSONObject entry = json.getJSONObject(vin);
                // A missing "mac" throws and stops the loop, keeping only the entries read before
                // it. A missing "name" reads as null.
                entries.put(vin, new DkdEntry(entry.getString("mac"), entry.optString("name", null)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void persist() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, DkdEntry> entry : entries.entrySet()) {
                // org.json drops a key whose value is null, so a null name is not written and
                // reads back as null.
                json.put(entry.getKey(), new JSONObject().put("mac", entry.getValue().mac).put("name", entry.getValue().name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the loop even when it fails. An empty map stores "{}".
        ApduReader.putValue("DkdMap", json.toString());
    }
}
